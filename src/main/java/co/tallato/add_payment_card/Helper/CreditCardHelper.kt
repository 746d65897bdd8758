/*
 * Parses card expiry dates and runs the Luhn checksum on card numbers, all through stateless
 * companion functions. getDate strips the input to digits, lets getDateFormat pick a pattern from
 * the digit count, and parses strictly.
 */
package co.tallato.add_payment_card.Helper

import co.tallato.widgets.util.getDigitsOnly

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CreditCardHelper {

    companion object {
        /**
         * Picks the pattern only from length, so four digits read as month plus two-digit year and
         * six as month plus four-digit year; any other count yields null.
         */
        fun getDateFormat(dateLength: Int): SimpleDateFormat? {
            return when (dateLength) {
                4 -> SimpleDateFormat("MMyy")
                6 -> SimpleDateFormat("MMyyyy")
                else -> null
            }
        }

        /**
         * For example "12/25" becomes "1225", is parsed with MMyy, and gives the first of
         * December; a wrong length or an unparseable value returns null.
         */
        fun getDate(dateString: String): Date? {
            val digitsOnly = dateString.getDigitsOnly()
            val dateFormat = getDateFormat(digitsOnly.length)
            var result: Date? = null
            if (dateFormat != null) {
                try {
                    // Strict parsing rejects values such as month 13 instead of rolling them into
                    // the next year.
                    dateFormat.isLenient = false
                    result = dateFormat.parse(digitsOnly)
                } catch (pe: ParseException) {
                    result = null
                }

            }

            return result

        }

        fun passesLuhnChecksum(number: String): Boolean {
            // Row 0: digit as is; row 1: digit doubled with its digits summed
            val charToValues = arrayOf(intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), intArrayOf(0, 2, 4, 6, 8, 1, 3, 5, 7, 9))
            var valid = true
            // Reversing puts the check digit at index 0, so every odd index is a doubled digit
            // whatever the number's length.
            val reversedNumber = StringBuilder(number).reverse()
            var sum = 0
            var i = 0
            val length = reversedNumber.length
            while (i < length) {
                val c = reversedNumber[i]
                // Any non-digit, spaces included, fails the check, so callers must pass digits
                // only.
                if (!Character.isDigit(c)) {
                    valid = false
                    break
                }
                val digit = c - '0'
                // For "18" the reversed digits are 8 and 1, giving 8 + 2 = 10, which passes; an
                // empty string sums to 0 and also passes.
                sum += charToValues[i and 1][digit]
                i++
            }

            return valid && sum % 10 == 0
        }
    }

}
