/*
 * Formats a card number field into groups separated by spaces, and checks it. filter runs before
 * each edit: it finds how many digits the result would have, compares that with the length
 * PaymentCard gives for those digits, rejects input that would go over, and puts spaces into the
 * incoming text at group boundaries. afterTextChanged then stores the digits, deletes the
 * character before a removed space when filter recorded one, and rewrites the spacing across the
 * whole text. The number is valid when the stored digits reach that length and pass the Luhn
 * check.
 */
package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import co.tallato.add_payment_card.Helper.CreditCardHelper
import co.tallato.add_payment_card.PaymentCard
import co.tallato.widgets.util.getDigitsOnly

class CardNumberValidator : TextValidator() {
    private var digits = ""
    /**
     * filter sets this when a deletion starts on a space. afterTextChanged reads and clears it, so
     * the digit before that space is deleted as well.
     */
    private var pendingDeletePosition = 0

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null || editable.isEmpty()) {
            // nothing to format...
            digits = ""
            return
        }
        digits = editable.toString().getDigitsOnly()
        val card = PaymentCard.fromPaymentCardNumber(digits)
        if (pendingDeletePosition > 1) { // adjust to the preceding space
            val deletePosition = pendingDeletePosition
            pendingDeletePosition = 0
            if (deletePosition > deletePosition - 1) {
                editable.delete(deletePosition - 1, deletePosition)
            }
        } // adjust spaces
        var position = 0
        while (position < editable.length) {
            val ch = editable[position]
            // With 15 digits the spaces sit at 4 and 11, as in "1234 567890 12345". With 14 or 16
            // digits they sit at 4, 9 and 14, as in "1234 5678 9012 3456".
            if (card.numberLength == 15 && (position == 4 || position == 11) ||
                (card.numberLength == 16 || card.numberLength == 14) && (position == 4 || position == 9 || position == 14)
            ) {
                if (ch != ' ') { // should be a space
                    editable.insert(position, " ")
                }
            } else { // should not be a space
                if (ch == ' ') {
                    editable.delete(position, position + 1)
                    // Stepping back makes the loop re-examine the character that shifted into this
                    // position.
                    position--
                }
            }
            position++
        }
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val result =
            SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString()
        val digits = result.getDigitsOnly()
        val card = PaymentCard.fromPaymentCardNumber(digits)
        val maxLength = card.numberLength
        // When numberLength is -1, the input passes through unchanged and no spaces are added.
        if (maxLength == -1) {
            return source
        }
        if (digits.length > maxLength) {
            return ""
        }
        var sourceCopy: SpannableStringBuilder = SpannableStringBuilder(source)
        val spacePositions =
            if (maxLength == 15) spacePositions15 else spacePositions16
        var sourceLength = end
        val removed = dend - dstart //number of characters that were removed
        for (i in spacePositions) {
            //if deleting, keep track of where the cursor position was before the parsing
            if (source.isEmpty() && dstart == i && dest[dstart] == ' ') {
                pendingDeletePosition = i
            }
            //now, insert a space if we need to...
            if (dstart - removed <= i && dstart + sourceLength - removed >= i) {
                //adjust to the position in source
                val adjustedIndex = i - dstart
                val needsSpace =
                    adjustedIndex == end || adjustedIndex >= 0 && adjustedIndex < end && sourceCopy[adjustedIndex] != ' '
                if (!needsSpace) {
                    continue  //no need to insert duplicate
                }
                sourceCopy.insert(adjustedIndex, " ")
                sourceLength++
            }
        }
        return sourceCopy
    }

    override fun isTextValid(): Boolean =
        hasFullLengthText() && CreditCardHelper.passesLuhnChecksum(digits)

    override val isValid: Boolean
        get() = hasFullLengthText() && isTextValid()

    /**
     * Full length means the digit count equals the numberLength that PaymentCard reports for those
     * same digits.
     */
    override fun hasFullLengthText(): Boolean =
        if (digits.isEmpty()) {
            false
        } else digits.length == PaymentCard.fromPaymentCardNumber(digits).numberLength

    companion object {
        private val spacePositions15 = arrayOf(4, 11)
        private val spacePositions16 = arrayOf(4, 9, 14)
    }
}
