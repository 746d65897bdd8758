/*
 * Binds one Formly input item to an EditText in a TextInputLayout, or, for the agree_to_terms key,
 * to a checkbox given through setCheckBox. onBind applies the item's TemplateOptions (hint,
 * placeholder, mask, description, IME action, enabled state, autofill). It also attaches watchers
 * that feed a FormValidator and publish each edit to textChanges as a (Formly, text) pair. Live
 * validation stays off until the field first loses focus or enableValidation is called, while
 * isValid checks on demand.
 */
package co.tallato.formly.adapter.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.FormlyUtil
import co.tallato.formly.validation.MaskInputFormatter
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.FormValidator
import co.tallato.sam.R
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.setRequiredAccessibilityDelegate

import com.google.android.material.textfield.TextInputLayout

import java.util.HashMap

import rx.subjects.PublishSubject

abstract class InputViewHolder(view: View, protected val textChanges: PublishSubject<Pair<Formly, String>>, protected val confHelper: ConfHelper) : ValidatableViewHolder(view) {

    /**
     * Rebuilt on each bind; for non-terms fields it also listens to text changes.
     */
    private var validator: FormValidator? = null

    /**
     * Gates validation in the text watcher; it is turned on by enableValidation or by focus loss,
     * and onBind never resets it.
     */
    protected var enableValidation = false

    /**
     * Null when the template gives no required value; for agree_to_terms any non-null value, false
     * included, makes isValid check the box.
     */
    private var required: Boolean? = null
    private var checkBox: CheckBox? = null
    private var checkBoxErrorView: TextView? = null


    /**
     * Set only for agree_to_terms; setCheckBoxError shows empty text when it is null.
     */
    private var uncheckedMessage: String? = null
    private var key: String? = null

    /**
     * Holds one formatter per bound item, read back by setMaskedText; items without a mask have no
     * entry.
     */
    private val formatters = HashMap<Formly?, MaskInputFormatter>()

    /**
     * Text watchers added to the edit text by the current bind.
     */
    private val attachedWatchers = mutableListOf<TextWatcher>()

    abstract fun equalityError()


    /**
     * @return [TextView] where to show description
     */
    abstract fun textView(): TextView?

    /**
     * @return [EditText] to show
     */
    abstract fun editText(): EditText?

    /**
     * @return [TextInputLayout] to show for this input
     */
    abstract fun textInputLayout(): TextInputLayout?

    private fun addAsteriskAfterField(options: TemplateOptions) {
        // Only required true adds the asterisk; null or false keeps the plain label.
        if (options.required == true) {
            textInputLayout()?.hint = "${options.label}*"
        }
    }

    private fun doValidation() {
        validator?.validate()
    }

    /**
     * Only an unchecked box gets an error; a checked box leaves any earlier error in place.
     */
    private fun doValidationsForCheckBox() {
        checkBox?.let {
            if (!it.isChecked) {// validate checkbox too
                setCheckBoxError()
            }
        }
    }

    /**
     * Keys not listed, null included, map to an empty string, and onBind then sets no autofill
     * hints.
     */
    private fun getAutofillHint(key: String?): String {
        when (key) {
            "first_name" -> return "personGivenName"
            "last_name" -> return "personFamilyName"
            "email" -> return "emailAddress"
            "mobile" -> return "phoneNumber"
            "date_of_birth" -> return "birthDateFull"
            "username" -> return "newUsername"
            "address_line1" -> return "streetAddress"
            "address_line2" -> return "extendedAddress"
            "city" -> return "addressLocality"
            "state" -> return "addressRegion"
            "postal_code" -> return "postalCode"
            "country" -> return "addressCountry"
            "email_address" -> return "emailAddress"
            "password" -> return "password"
            "confirm_password" -> return "newPassword"
            "new_password" -> return "newPassword"
            "confirm_new_password" -> return "newPassword"
            "phone" -> return "phoneNumber"
            else -> return ""

        }
    }

    override fun enableValidation() {
        this.enableValidation = true
    }

    override fun isValid(): Boolean {
        // Terms items are judged by the checkbox alone and pass when required is null; other items
        // fail when no FormValidator exists.
        if (key.equals("agree_to_terms", ignoreCase = true)) {

            if (required != null) {
                doValidationsForCheckBox()

                if (checkBox?.isChecked != true)
                    return false
            }
        } else {

            doValidation()

            if (validator?.isValid != true)
                return false
        }
        return true
    }

    override fun onBind(formly: Formly?, forms: List<Formly>) {

        this.key = formly?.key
        this.required = formly?.templateOptions?.required

        // Terms items get only the message and the validator; no watcher, hint or mask touches the
        // edit text.
        if (key.equals("agree_to_terms", ignoreCase = true)) {
            this.uncheckedMessage = formly?.templateOptions?.unCheckedFieldMessage
            this.validator = textInputLayout()?.let { layout ->
                formly?.let { FormValidator(it, layout) }
            }
        } else {
            val templateOptions: TemplateOptions? = formly?.templateOptions
            textInputLayout()?.let {
                validator = formly?.let { it1 -> FormValidator(it1, it) }
                it.hint = templateOptions?.label
                it.transitionName = formly?.key

                val colorStateList = ContextCompat.getColorStateList(it.context , R.color.input_placeholder_color_state_list)

                it.setHintTextColor(colorStateList)
                it.setDefaultHintTextColor(colorStateList)
            }



            editText()?.let {
                it.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                // Holders are recycled, so the previous bind's watchers are detached first;
                // otherwise each rebind would stack validators, formatters and textChanges
                // emitters on the same EditText.
                attachedWatchers.forEach { old -> it.removeTextChangedListener(old) }
                attachedWatchers.clear()
                it.addTextChangedListener(validator)
                validator?.let { v -> attachedWatchers.add(v) }
                it.addTextChangedListener(object : TextWatcherHelper() {
                    override fun afterTextChanged(editable: Editable?) {
                        // Edits re-validate only once validation is enabled, but each edit is
                        // published, valid or not.
                        if (enableValidation) doValidation()
                        textChanges.onNext(Pair.create(formly, editable.toString()))
                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                }.also { w -> attachedWatchers.add(w) })
                it.setRequiredAccessibilityDelegate(templateOptions?.label, (formly?.templateOptions?.required) ?: false)
            }

            // A new listener replaces the previous bind's listener. Losing focus enables live
            // validation, validates and clears the placeholder; gaining focus shows the
            // placeholder and the keyboard.
            editText()?.setOnFocusChangeListener { _, hasFocus ->
                templateOptions?.let {
                    addAsteriskAfterField(it)
                }


                if (!hasFocus) {
                    enableValidation = true
                    doValidation()
                    editText()?.hint = ""
                }else{
                    editText()?.hint = templateOptions?.placeholder
                    showKeyboard(editText())
                }


            }

            // The formatter is stored under this item so that setMaskedText can feed it values
            // later.
            if (!TextUtils.isEmpty(templateOptions?.mask)) {
                val mask: String = formly?.templateOptions?.mask ?: ""
                editText()?.let {
                    val formatter = MaskInputFormatter(it, mask).also { fmt ->
                        it.addTextChangedListener(fmt)
                        attachedWatchers.add(fmt)
                    }
                    formatters[formly] = formatter
                }
            }

            val description: String? = templateOptions?.description

            // Descriptions render as HTML with custom-tab links; an empty or null description
            // hides the view.
            if (!TextUtils.isEmpty(description)) {
                textView()?.let {
                    it.visibility = View.VISIBLE
                    description?.let { it1 -> FormlyUtil.setTextViewHTML(it, it1) }
                    it.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                }
            } else {
                textView()?.let {
                    it.visibility = View.GONE
                }
            }

            // Example: with 3 items, position 1 gets Next if the item at index 2 is an input.
            // Position 2 gets Done since 3 is not below 3, and so does NO_POSITION.
            val currentPosition: Int = adapterPosition
            var imeOptions: Int = EditorInfo.IME_ACTION_DONE


            // "Next" only when the following form item is another input
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition + 1 < forms.size) {
                val formly: Formly? = forms[currentPosition + 1]
                if (formly?.type == "input") {
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                }
            }

            editText()?.imeOptions = imeOptions
            // With TalkBack on, a click puts the cursor at the end of the text.
            editText()?.setOnClickListener {
                if (  Util.isTalkBackAccessibilityEnabled(it.context)){
                    if (editText()?.text != null) {
                        editText()?.setSelection(editText()?.text!!.length)
                    }
                }
            }
            // Only editable false disables the field; null keeps it enabled.
            editText()?.isEnabled = formly?.templateOptions?.editable != false

            val autofillHint: String = getAutofillHint(key)

            if (autofillHint.isNotEmpty()) {
                editText()?.setAutofillHints(autofillHint)
                textInputLayout()?.setAutofillHints(autofillHint)
                editText()?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                textInputLayout()?.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
            }
        }
    }

    fun setCheckBox(checkBox: CheckBox?) {
        this.checkBox = checkBox
    }

    fun setCheckBoxErrorHolderView(textView: TextView?) {
        this.checkBoxErrorView = textView
    }

    /**
     * Precondition: checked must not be null, or the !! throws.
     */
    fun setCheckBoxState(checked: Boolean?) {
        checkBox?.isChecked = checked!!
    }

    /**
     * Shows the error view in red with uncheckedMessage, and sets the same message as the
     * checkbox's error.
     */
    private fun setCheckBoxError() {
        checkBoxErrorView?.let {
            it.visibility = View.VISIBLE
        }
        checkBoxErrorView?.let {
        it.setTextColor(it.context.resources.getColor(R.color.bt_error_red))
        }
        checkBoxErrorView?.let {
            it.text = uncheckedMessage ?: ""
        }
        checkBox?.error = uncheckedMessage
    }

    /**
     * Requests the soft keyboard with SHOW_FORCED; called when the field gains focus.
     */
    private fun showKeyboard(text: EditText?) {
        val imm = text?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Does nothing for null text or for an item without a mask formatter.
     */
    fun setMaskedText(text: CharSequence?) {
        text?.let {
            formatters[formly]?.apply { setExternalValue(it.toString()) }
        }
    }



    companion object {

    }

}
