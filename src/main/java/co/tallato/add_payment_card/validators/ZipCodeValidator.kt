/*
 * Accepts letters, digits, spaces and hyphens in a postal code field. It adds length bounds on the
 * trimmed text to the inherited non-empty check.
 */
package co.tallato.add_payment_card.validators

import android.text.Spanned

class ZipCodeValidator(private val maxLength: Int, private val minLength: Int) : EmptyValidator() {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        spanned: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in end - 1 downTo start) {
            val type = source?.get(i)
            if (type != null) {
                if (!Character.isLetterOrDigit(type)
                    && !Character.isSpaceChar(type)
                    && Character.toString(type) != "-"
                ) {
                    return ""
                }
            }
        }
        return null
    }

    override fun isTextValid(): Boolean {
        // Example: with min 5 and max 10, " 12345 " trims to 5 characters and passes, while "1234"
        // fails. The inherited isValid and hasFullLengthText both go through this override.
        return super.isTextValid() && textValue.length <= maxLength && textValue.length >= minLength
    }

}
