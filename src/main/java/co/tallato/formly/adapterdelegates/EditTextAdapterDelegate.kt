/*
 * Supplies the plain text input row for fields that FormlyDelegatesValidator marks as edit text,
 * inflating formly_input_item and wrapping it in EditTextViewHolder. The holder only tells
 * InputViewHolder which views to use for the edit text, its TextInputLayout and the label
 * TextView, while text handling and the textChanges emissions stay in InputViewHolder. Both
 * classes are open, so subclasses can reuse this layout mapping.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

open class EditTextAdapterDelegate(
  confHelper: ConfHelper,
  private val textChanges: PublishSubject<Pair<Formly, String>>,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.editTextAdapterDelegate(formly)

  override fun onCreateFormlyViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
  ): FormlyViewHolder {
    val view = layoutInflater.inflate(R.layout.formly_input_item, parent, false)
    return EditTextViewHolder(view, textChanges, confHelper)
  }

  open class EditTextViewHolder(
    private val view: View,
    textChanges: PublishSubject<Pair<Formly, String>>,
    confHelper: ConfHelper
  ) : InputViewHolder(view = view, textChanges = textChanges, confHelper = confHelper) {
    /**
     * Each accessor runs findViewById on every call instead of caching the view.
     */
    override fun editText(): EditText = view.findViewById(R.id.formlyInputEditText)

    override fun textInputLayout(): TextInputLayout = view.findViewById(R.id.formlyInputTextInput)

    override fun textView(): TextView = view.findViewById(R.id.formlyInputTextView)

    /**
     * An equality error has no visual effect for this row type, unlike the email row.
     */
    override fun equalityError() { }
  }
}
