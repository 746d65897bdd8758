package co.tallato.buy_tickets

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only if the whole resulting text parses as an Int within the inclusive min..max
 * range.
 */
class QuantityFilter : InputFilter {
    private val quantityRangeNumMin: Int
    private val quantityRangeNumMax: Int

    /**
     * Handles the filter for when the quantity is being inserted
     */
    constructor(quantityRangeNumMin: Int, quantityRangeNumMax: Int) {
        this.quantityRangeNumMin = quantityRangeNumMin
        this.quantityRangeNumMax = quantityRangeNumMax
    }

    private fun isInRange(monValue: Int): Boolean {
        return monValue in quantityRangeNumMin..quantityRangeNumMax
    }

    /**
     * Takes the range and checks if the input is between the min and max range
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                        dstart: Int, dend: Int): CharSequence? {
        try {
            // Builds the text as it would read after the edit. With a range of 1..10, typing "5"
            // after "1" gives "15", which is rejected.
            val input = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length)).toInt()
            if (isInRange(input)) {
                return null
            }
        } catch (nfe: NumberFormatException) { }
        // Returning an empty string drops the change; the null returned above keeps it.
        return ""
    }

}
