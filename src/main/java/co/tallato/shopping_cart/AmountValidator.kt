package co.tallato.shopping_cart

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps an edit only if the resulting amount, read as digits only, falls between the two bounds.
 */
class AmountValidator(private val minAmount: Int, private val maxAmount: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            val destClean = dest.toString().replace("[$,.]", "").replace("[^\\d]".toRegex(), "")
            val inputClean = source.toString().replace("[$,.]", "").replace("[^\\d]".toRegex(), "")
            // The new text is appended to the old digits, whatever the cursor position. Empty or
            // overflowing input throws and is rejected.
            val input = Integer.parseInt(destClean + inputClean)
            if (isInRange(minAmount, maxAmount, input)) {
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
