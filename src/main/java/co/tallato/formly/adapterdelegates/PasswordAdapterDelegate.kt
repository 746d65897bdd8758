/*
 * Adds the password row to a form list: the shared validator decides which Formly items are
 * passwords, this delegate inflates the password layout and hands it the shared textChanges
 * subject, and the holder points InputViewHolder at that layout's edit text, input layout and text
 * view.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.tallato.databinding.FormlyPasswordItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

/**
 * Password input delegate; binding, text watching and validation come from InputViewHolder.
 */
class PasswordAdapterDelegate(
  confHelper: ConfHelper,
  private val textChanges: PublishSubject<Pair<Formly, String>>,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  /**
   * All type rules live in FormlyDelegatesValidator, so which fields count as passwords is changed
   * there.
   */
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.passwordAdapterDelegate(formly)

  /**
   * Every holder gets the same textChanges subject, so edits from all password rows arrive on one
   * stream.
   */
  override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
    PasswordViewHolder(FormlyPasswordItemBinding.inflate(layoutInflater, parent, false), textChanges, confHelper)

  class PasswordViewHolder(
    private val binding: FormlyPasswordItemBinding,
    textChanges: PublishSubject<Pair<Formly, String>>,
    confHelper: ConfHelper
  ) : InputViewHolder(binding.root, textChanges, confHelper) {

    override fun editText(): EditText = binding.formlyPasswordEditText

    override fun textInputLayout(): TextInputLayout = binding.formlyPasswordTextInput

    override fun textView(): TextView = binding.formlyPasswordTextView

    /** Shown when this field must equal another one and does not. */
    override fun equalityError() {
      // Set on the TextInputLayout rather than the EditText, so the message shows under the field.
      binding.formlyPasswordTextInput.error = binding.root.resources.getString(R.string.formly_password_equality_error)
    }
  }
}
