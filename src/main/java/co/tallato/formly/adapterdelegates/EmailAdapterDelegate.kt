/*
 * Supplies the email input row: FormlyDelegatesValidator decides which fields use it,
 * formly_email_item is inflated, and EmailViewHolder maps InputViewHolder's view accessors onto
 * the view binding. Beyond the shared input behaviour, the holder shows a string-resource error on
 * the email layout when InputViewHolder reports an equality error. It can also attach a dropdown
 * adapter of suggestions after the base bind and lets callers replace the email field's input
 * filters.
 */
package co.tallato.formly.adapterdelegates

import android.text.InputFilter
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import co.tallato.databinding.FormlyEmailItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

class EmailAdapterDelegate(
  confHelper: ConfHelper,
  private val textChanges: PublishSubject<Pair<Formly, String>>,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.emailAdapterDelegate(formly)

  override fun onCreateFormlyViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
  ): FormlyViewHolder {
    val view = layoutInflater.inflate(R.layout.formly_email_item, parent, false)
    return EmailViewHolder(view, textChanges, confHelper)
  }

  class EmailViewHolder(
    private val view: View,
    textChanges: PublishSubject<Pair<Formly, String>>,
    confHelper: ConfHelper
  ) : InputViewHolder(view = view, textChanges = textChanges, confHelper = confHelper) {

    /**
     * The binding is created once per holder from the inflated view and backs every view accessor
     * below.
     */
    private var binding = FormlyEmailItemBinding.bind(view)
    private val suggestions: List<String> = ArrayList()

    override fun editText(): EditText = binding.tvEmail

    override fun equalityError() {
      binding.tlEmail.error =
        binding.tlEmail.resources.getString(R.string.sign_in_email_equality_error)
    }

    override fun onBind(formly: Formly?, forms: List<Formly>) {
      super.onBind(formly, forms)
      // The adapter is attached only when the list holds entries, and only after super.onBind has
      // run the shared binding.
      if (suggestions.isNotEmpty()) {
        val emailSuggestionsAdapter =
          ArrayAdapter(
            binding.tvEmail.context,
            R.layout.simple_dropdown_item_1line, suggestions
          )
        binding.tvEmail.setAdapter(emailSuggestionsAdapter)
      }
    }

    /**
     * setFilters replaces the whole filter array, so filters already on the field are dropped
     * unless the argument includes them.
     */
    fun restrictEmojiInput(filters: Array<InputFilter>?) = binding.tvEmail.setFilters(filters)

    override fun textInputLayout(): TextInputLayout = binding.tlEmail

    override fun textView(): TextView = binding.emailTextView
  }
}
