/*
 * Limits a card security code field to a set number of characters and treats it as valid only when
 * it holds exactly that many. The filter checks each edit before it lands, and afterTextChanged
 * stores the text that isValid reads later.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.Spanned

class CardCvvValidator(
    private var requiredLength: Int
) : TextValidator(){

    private var text = ""

    override val isValid: Boolean
        get() = isTextValid()

    override fun afterTextChanged(editable: Editable?) {
        text = editable.toString()
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var keep = true
        if (end > 0 && dest != null) {
            // The length after the edit is the existing length, minus the replaced span, plus end.
            // For example, dest "12" with a required length of 3 and one typed character
            // (dstart=dend=2, end=1) gives 2-0+1=3, so the character is kept. Returning null keeps
            // the input and "" drops it.
            val length = dest.length - (dend - dstart) + end
            keep = length <= requiredLength
        }
        return if (keep) {
            null
        } else {
            ""
        }
    }

    override fun isTextValid(): Boolean = text.length == requiredLength

    override fun hasFullLengthText(): Boolean = isTextValid()

    /**
     * This does not recheck the stored text. The new length applies the next time isValid is read.
     */
    fun setRequiredLength(requiredLength: Int) {
        this.requiredLength = requiredLength
    }

}
