/*
 * Checks one form field against its Formly template options: required, maximum and minimum length,
 * and a regex pattern. As a TextWatcher it only records the text after each change. isValid
 * combines the checks into one result, and validate turns each failed check into a message on the
 * TextInputLayout or clears its error state.
 */
package co.tallato.helpers

import android.text.Editable
import android.text.TextUtils.isEmpty
import android.text.TextWatcher
import co.tallato.domain.model.authentication.Formly
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class FormValidator(private val formly: Formly, private val textInputLayout: TextInputLayout) : TextWatcher {

    private val required: Boolean? = formly.templateOptions.required
    private val maxLength: Int? = formly.templateOptions.maxLength
    private val minLength: Int? = formly.templateOptions.minLength
    private val pattern: String? = formly.templateOptions.pattern
    private var currentText: String? = null

    private val isRequiredEmpty: Boolean
        get() = required == true && isEmpty(currentText)

    private val isGreaterThanMaxLength: Boolean
        get() = maxLength != null && currentText != null && currentText!!.length > maxLength

    private val isLessThanMinLength: Boolean
        get() = minLength != null && (isEmpty(currentText) && required == true || !isEmpty(currentText) && currentText!!.length < minLength)

    private val isTextValid: Boolean
        get() = isEmpty(pattern) || isEmpty(currentText) && required != true || !isEmpty(currentText) && Pattern.compile(pattern).matcher(currentText).matches()


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        currentText = s.toString()
    }

    val isValid: Boolean
        get() {
            // Starts from the pattern check, and any other failing check forces false, so the
            // result is the AND of all four checks.
            var isValid = isTextValid
            if (isRequiredEmpty) {
                isValid = false
            }
            if (isGreaterThanMaxLength) {
                isValid = false
            }
            if (isLessThanMinLength) {
                isValid = false
            }
            return isValid
        }

    fun validate() {
        if (isEmpty(currentText)) {
            // With no recorded text, the field's current text is read instead.
            currentText = textInputLayout.editText?.text.toString()
        }

        val builder = StringBuilder()
        val context = textInputLayout.context

        if (!isTextValid) {
            builder.append(context.getString(R.string.validation_invalid, formly.templateOptions.label))
        }

        if (isRequiredEmpty) {
            builder.append(context.getString(R.string.validation_required, formly.templateOptions.label))
        }

        if (isGreaterThanMaxLength) {
            builder.append(context.getString(R.string.validation_max_length, maxLength, formly.templateOptions.label))
        }
        if (isLessThanMinLength) {
            builder.append(context.getString(R.string.validation_min_length, minLength, formly.templateOptions.label))
        }

        if (!isEmpty(builder)) {
            // Messages are appended in check order with no separator, then whitespace and control
            // characters are trimmed from both ends.
            textInputLayout.error = builder.toString().trim { it <= ' ' }
        } else {
            textInputLayout.isErrorEnabled = false
        }
    }
}
