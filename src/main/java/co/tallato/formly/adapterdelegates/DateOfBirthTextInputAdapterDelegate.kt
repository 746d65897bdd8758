/*
 * Handles the form entries that the validator marks as dates of birth, reusing the text-input
 * holder but replacing its validity check. The placeholder is read as a date pattern, and its
 * upper-case day and year letters are turned into SimpleDateFormat's lower-case ones. A date
 * passes only if it parses strictly and is not after now, while an optional empty field passes
 * too. A failure puts a message on the input layout shortly after, and a success clears it and
 * copies the text into the accessibility descriptions.
 */
package co.tallato.formly.adapterdelegates

import android.text.InputType
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.widgets.util.postDelay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import rx.Subscription
import rx.subjects.PublishSubject

/**
 * Adapter delegate for date of birth formly inputs
 */
class DateOfBirthTextInputAdapterDelegate(
        confHelper: ConfHelper, textChanges: PublishSubject<Pair<Formly, String>>,
        private val formlyDelegatesValidator: FormlyDelegatesValidator
) : EditTextAdapterDelegate(confHelper, textChanges, formlyDelegatesValidator) {

    /**
     * The constructor parameter goes to the superclass and isn't a property, so it is kept here
     * for creating holders.
     */
    private val textChanges2: PublishSubject<Pair<Formly, String>> = textChanges

    override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
        return formlyDelegatesValidator.dateOfBirthTextInputDelegate(formly)
    }

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder {
        // Uses the same input layout as plain text entries.
        return DateOfBirthTextInputViewHolder(layoutInflater
                .inflate(R.layout.formly_input_item, parent, false),
                textChanges2, confHelper)
    }

    /**
     * A ViewHolder for the TextInput formly.
     */
    class DateOfBirthTextInputViewHolder(view: View, textChanges: PublishSubject<Pair<Formly, String>>,
                                         confHelper: ConfHelper
    ) : EditTextViewHolder(view, textChanges, confHelper) {


        private var subscription: Subscription? = null

        /**
         * Returns the format based on the formly
         */
        private fun getDOBFormatFromFormly(): String {
            // Reads the holder's current entry, so the pattern follows the last bound entry.
            val formly = formly
            //Default pattern
            val placeholder = formly?.templateOptions?.placeholder ?: "MM/dd/yyyy"
            return placeholder
                    .replace("DD", "dd", true)
                    .replace("YYYY", "yyyy", true)
        }

        private fun isValidDateOfBirth(text: String): Boolean {
            with(formly) {
                // Only an explicit required == false counts as optional; null still requires a
                // date. This check reads the field itself, not the passed text.
                if (this?.templateOptions?.required == false && editText()?.text.toString().isEmpty()) {
                    return true
                }
            }

            // Any hyphen fails, so "01-02-2000" is rejected before parsing.
            if (text.contains("-")) return false

            //Validates to not allow any dates which are bigger than the current date.
            if (!DateOfBirthValidator.validateDOB(text, getDOBFormatFromFormly())) {
                // The error is posted through postDelay(100) instead of being set at once, so it
                // appears after this method has returned false.
                postDelay(100) {
                    textInputLayout()?.let {
                        it.error = it.context.getString(R.string.sign_up_future_date_of_birth_message)
                    }
                }
                return false
            } else {
                // An empty error clears a message left by an earlier failure.
                textInputLayout()?.error = ""
                // Talkback then reads the entered date.
                editText()?.contentDescription = editText()?.text
                textInputLayout()?.contentDescription = editText()?.text
            }
            return true
        }

        override fun isValid(): Boolean {
            // With no field, the text is the string "null", which fails to parse, so the result is
            // invalid.
            val text = editText()?.text.toString()
            return isValidDateOfBirth(text)
        }

        override fun onBind(formly: Formly?, forms: List<Formly>) {
            super.onBind(formly, forms)
            if (subscription != null) {
                subscription?.unsubscribe()
            }
            // Set after super.onBind on every bind, together with the input type below, so these
            // win over anything the base bind sets.
            enableValidation = true
            // Asks for a date and time keyboard.
            editText()?.inputType = InputType.TYPE_CLASS_DATETIME
        }

        /**
         * Holds no state; the result depends only on the text, the pattern and the current time.
         */
        object DateOfBirthValidator {

            /**
             * Validates the date of birth based on the pattern logic
             */
            fun validateDOB(dateOfBirth: String?, dateFormatStr: String): Boolean {

                if (dateOfBirth == null) return false

                try {
                    // SimpleDateFormat is lenient by default, so leniency is turned off and for
                    // example "13/01/2000" fails instead of rolling over into the next year.
                    val formatter = SimpleDateFormat(dateFormatStr)
                    formatter.isLenient = false
                    // parse(String) may stop before the end of the text, so "01/02/2000x" passes
                    // for "MM/dd/yyyy".
                    val dob: Date = formatter.parse(dateOfBirth)
                    // Now includes the time of day, so today's date, parsed as midnight, is not
                    // after it and passes.
                    val calendar: Calendar = Calendar.getInstance()
                    val currentDate: Date = calendar.time
                    return !dob.after(currentDate)
                } catch (e: Exception) {
                    return false
                }

            }
        }
    }
}
