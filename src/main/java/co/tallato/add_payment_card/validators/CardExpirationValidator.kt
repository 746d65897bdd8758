package co.tallato.add_payment_card.validators

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import co.tallato.add_payment_card.Helper.CreditCardHelper
import java.util.Date

class CardExpirationValidator : TextValidator() {
    private var month = 0
    private var year = 0
    private var fullLengthText = false

    override fun afterTextChanged(editable: Editable?) {
        // Five characters is the full "MM/YY" form.
        fullLengthText = editable!!.length >= 5
        val text = editable.toString()
        val date = CreditCardHelper.getDate(text) ?: return
        // Date.month is zero-based, so add one to get 1..12.
        month = date.month + 1
        year = date.year
        // Date.year counts from 1900; a small value is turned into a full four-digit year.
        if (year < 1900) {
            year += 1900
        }
    }

    override fun beforeTextChanged(
        source: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Clear the parsed state before each edit, so an edit that fails to parse leaves the field
        // invalid.
        month = 0
        year = 0
        fullLengthText = false
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var sourceLength = end
        val sourceCopy = SpannableStringBuilder(source)
        //a first digit from 2 to 9 can only be the ones digit of a month,
        //so prefix it with a zero
        if (dstart == 0) {
            if (sourceCopy.isNotEmpty() && sourceCopy.get(0) > '1') {
                if (sourceCopy.get(0) <= '9') {
                    sourceCopy.insert(0, "0")
                    sourceLength++
                }
            }
        }

        //check if we need to insert the separator '/'
        //this means the edit must span character position 2.
        //do this for both insert and deletions
        if (dstart - (dend - dstart) <= 2 && dstart + sourceLength - (dend - dstart) >= 2) {
            //adjust so that we ignore the separator position
            val indexof = 2 - dstart
            // Insert "/" either at the very end of the source or in front of a non-separator
            // character, so it is never doubled.
            if (indexof == sourceLength || indexof >= 0 && indexof < sourceLength && sourceCopy[indexof] != '/') {
                sourceCopy.insert(indexof, "/")
            }
        }
        // Check the text as it would look after the edit, with the separator and zero prefix
        // applied.
        val outputText =
            SpannableStringBuilder(dest).replace(dstart, dend, sourceCopy, start, end)
                .toString()
        //check to see if the month is valid
        if (outputText.isNotEmpty()) {
            if (outputText[0] < '0' || outputText[0] > '1') {
                //if the tens digit is >= 2 then 20, 30, etc is invalid for a month
                return ""
            }
        }


        //check to see if the month is valid
        if (outputText.length >= 2) {
            if (outputText[0] != '0' && outputText[1] > '2') {
                //if the tens digit is 1 and the ones digit is > 2 then 13, 14, etc is invalid for a month
                return ""
            } else if (outputText[0] == '0' && outputText[1] == '0') {
                //if both month digits are 00, then it's invalid
                return ""
            }
        }

        //if the length is greater than 5, then prevent future inserts
        return if (outputText.length > 5) {
            ""
        } else sourceCopy
    }

    override fun isTextValid(): Boolean {
        if (month < 1 || month > 12) {
            return false
        }
        val currentDate = Date()
        // Expiry more than 15 years ahead counts as invalid.
        val expiringFar = year > currentDate.year + 1900 + 15
        val expiredNow = year < currentDate.year + 1900
        // A card for the current month is still valid; only earlier months in the current year
        // have expired.
        val expiredThisYear = year == currentDate.year + 1900 && month < currentDate.month + 1
        return !(expiringFar || expiredNow || expiredThisYear)
    }

    override fun hasFullLengthText(): Boolean {
        return fullLengthText
    }

    override val isValid: Boolean
        get() = hasFullLengthText() && isTextValid()
}
