package co.tallato.shopping_cart

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an edit only if the resulting amount, read as digits only, falls between the two bounds or
 * below the lower one, as a partly typed amount may still reach the range.
 */
class AmountValidator(private val minAmount: Int, private val maxAmount: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            val destClean = (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length).toString())
                .replace("[$,.]", "").replace("[^\\d]".toRegex(), "")
            val inputClean = source.subSequence(start, end).toString().replace("[$,.]", "").replace("[^\\d]".toRegex(), "")
            val beforeClean = dest.subSequence(0, dstart).toString().replace("[$,.]", "").replace("[^\\d]".toRegex(), "")
            // The new text replaces the edited range of the old text at the cursor position. Empty or
            // overflowing input throws and is rejected.
            val input = Integer.parseInt(beforeClean + inputClean + destClean.substring(beforeClean.length))
            if (isInRange(minAmount, maxAmount, input) || input < minOf(minAmount, maxAmount)) {
                // Returning source accepts the edit unchanged; the empty string below rejects it.
                return source
            }
        } catch (ignored: NumberFormatException) {
        }

        return ""
    }

    // The bounds may be given in either order.
    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        return if (b > a) c in a..b else c in b..a
    }
}
