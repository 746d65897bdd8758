/*
 * Shows a form checkbox with an HTML label and an optional linked description, built on the
 * text-input holder machinery. There is no text field, so the holder gives the base class
 * throwaway input views and hands it the real checkbox and description view before base binding
 * runs. Checking the box clears the label error and restores the description text and color.
 * Unchecking changes nothing here.
 */
package co.tallato.formly.adapterdelegates

import android.text.TextUtils
import android.text.util.Linkify
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.tallato.databinding.FormlyCheckBoxItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.FormlyUtil
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

/**
 * Adapter delegate for CheckBox Formly item
 */
class CheckBoxAdapterDelegate(
    confHelper: ConfHelper,
    private val textChanges: PublishSubject<Pair<Formly, String>>,
    private val formlyDelegatesValidator: FormlyDelegatesValidator) : FormlyAdapterDelegate(confHelper) {


    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        // The choice rests only on the validator; position and items are ignored.
        return formlyDelegatesValidator.checkBoxAdapterDelegate(formly)
    }


    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        return CheckBoxViewHolder(FormlyCheckBoxItemBinding.inflate(layoutInflater, parent,
                false), textChanges, confHelper)
    }

    /**
     * A ViewHolder for the formly checkbox item.
     */
    class CheckBoxViewHolder(
        private val binding: FormlyCheckBoxItemBinding,
        textChanges: PublishSubject<Pair<Formly, String>>,
        confHelper: ConfHelper
    ) : InputViewHolder(binding.root, textChanges, confHelper) {

        /**
         * A new, unattached layout is built on every call, so nothing the base class sets on it is
         * shown or kept between calls.
         */
        override fun textInputLayout(): TextInputLayout? {
            return TextInputLayout(binding.root.context)
        }

        /**
         * Like the layout above, this is a fresh, detached field each call with no text from the
         * user.
         */
        override fun editText(): EditText? {
            return EditText(binding.root.context)
        }

        override fun textView(): TextView? {
            return binding.description
        }

        /**
         * Left empty, so nothing is shown for an equality error on this item.
         */
        override fun equalityError() {

        }

        /**
         * Returns the checkbox description from the template options.
         */
        private fun getCheckBoxDescription(options: TemplateOptions): String? {
            return options.description
        }

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            // Both views are handed over before super.onBind so the base binding can use them.
            super.setCheckBox(binding.checkBox)
            super.setCheckBoxErrorHolderView(binding.description)
            super.onBind(formly, forms)

            val options = formly?.templateOptions
            // The listener is set before the default value below, so a change from that assignment
            // reaches it. A fresh unchecked box with a default of true runs it with true, but if
            // the value is unchanged, no callback fires.
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                super.setCheckBoxState(isChecked)
                // Unchecking leaves the error and description exactly as they were.
                if (isChecked) {
                    binding.formlyCheckboxText.error = null
                    binding.description.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                    // A missing options object or description gives empty text.
                    val checkBoxDescription = options?.let { getCheckBoxDescription(it) } ?: ""
                    binding.description.text = checkBoxDescription
                    // Turns web addresses, emails and phone numbers in the text into tappable
                    // links.
                    Linkify.addLinks(binding.description, Linkify.ALL)
                }
            }
            // A null default value counts as unchecked.
            binding.checkBox.isChecked = formly?.defaultValue?: false

            options?.label?.let {
                FormlyUtil.setTextViewHTML(binding.formlyCheckboxText, it)
            }
            val description = options?.description
            // Both null and empty descriptions hide the view.
            if (!TextUtils.isEmpty(description)) {
                binding.description.visibility = View.VISIBLE
                binding.description.text = description
                Linkify.addLinks(binding.description, Linkify.ALL)
            } else {
                binding.description.visibility = View.GONE
            }
            // For talkback: tells the user what the checkbox type is followed by the checkbox label and the checkbox description
            binding.root.contentDescription = binding.root.context.getString(R.string.sign_up_checkbox_voonly) + "\n " + binding.formlyCheckboxText.text + " \n " +
                    binding.description.text
        }
    }
}
