/*
 * Stores the trimmed field text after each change and treats it as valid when anything is left.
 * The filter rejects any insertion that contains a surrogate or other-symbol character, which
 * covers emoji.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.Spanned

open class EmptyValidator : TextValidator() {
    var textValue: String = ""
        private set

    override fun afterTextChanged(editable: Editable?) {
        textValue = editable.toString().trim()
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        spanned: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var i = start
        while (i < end) {
            // reject emoji and other symbol characters
            val type = source?.get(i)?.let { Character.getType(it) }
            // A single such character rejects the whole inserted chunk, not just that character.
            // Returning null keeps the input as typed.
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
            i++
        }
        return null
    }

    override fun isTextValid(): Boolean {
        return textValue.length > 0
    }

    override val isValid: Boolean
        get() = hasFullLengthText() && isTextValid()

    override fun hasFullLengthText(): Boolean = isTextValid()
}
