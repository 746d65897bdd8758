/*
 * Identifies a card brand from a typed number or a brand name and exposes that brand's icon, CVV
 * length and number length. Each constant holds an anchored regex. fromPaymentCardNumber strips
 * whitespace, tests the number against every pattern and accepts a brand only when exactly one
 * matches, while fromPaymentCardType looks names up case-insensitively. The companion map keyed by
 * cardName is filled once from values(), so both lookups see every constant.
 */
package co.tallato.add_payment_card

import android.text.TextUtils
import co.tallato.sam.R
import java.util.regex.Pattern

enum class PaymentCard(internal val cardName: String, private val pattern: Pattern, val typeImage: Int, val cvvLength: Int, val numberLength: Int) {

    /**
     * Most patterns accept any tail of digits, so a brand is found from a prefix while typing,
     * e.g. "34" already matches AMERICAN_EXPRESS. UNION_PAY and MAESTRO only match once enough
     * digits follow their prefix.
     */
    AMERICAN_EXPRESS("American Express", Pattern.compile("^3[47][0-9]*\$"), R.mipmap.ic_american_express, 4, 15),
    DINERS_CLUB("Diners Club", Pattern.compile("^3(?:0[0-5]|[68])[0-9]*\$"), R.mipmap.ic_diners_club, 3, 14),
    DISCOVER("Discover", Pattern.compile("^6(?:011|5)[0-9]*\$"), R.mipmap.ic_discover, 3, 16),
    UNION_PAY("UnionPay",Pattern.compile("^(62[0-9]{14,17})\$"), R.drawable.unionpay_light,3, 16),
    MAESTRO("Maestro",Pattern.compile("^(5018|5020|5038|5893|6304|6759|6761|6762|6763|676770|676774)[0-9]{8,15}$"), R.drawable.ic_maestro,3,16),
    JCB("JCB", Pattern.compile("^(?:2131|1800|35)[0-9]*\$"), R.mipmap.ic_jcb, 3, 16),
    MASTERCARD("MasterCard", Pattern.compile("^5[1-5]\\d{0,14}\$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{0,12}\$"), R.mipmap.ic_mastercard, 3, 16),
    VISA("Visa", Pattern.compile("^4[0-9]*\$"), R.mipmap.ic_visa_electron, 3, 16),
    /**
     * The empty pattern matches only an empty string, so DEFAULT never competes with a brand for a
     * non-empty number.
     */
    DEFAULT("Default", Pattern.compile(""), R.mipmap.ic_default_card, -1, -1);

    companion object {
        private val paymentCard: HashMap<String, PaymentCard>

        init {
            paymentCard = HashMap()
            for (card in PaymentCard.values()) {
                paymentCard[card.cardName] = card
            }
        }

        private fun doesNumberMatchesPattern(number: String, pattern: Pattern): Boolean {
            val matcher = pattern.matcher(number)
            return matcher.matches()
        }

        /**
         * Given a payment card number, tries to figure out the card issuer based on numerical patterns
         * @param number payment card number as a `String` with or without spaces (e.g. `"4111111111111111"`, or `"5500 0000 0000 0004"`
         * @return matching [PaymentCard], or [DEFAULT] if the number is empty or does not match exactly one pattern
         * @see .MASTERCARD
         * @see .VISA
         * @see .DISCOVER
         * @see .AMERICAN_EXPRESS
         */
        fun fromPaymentCardNumber(number: String): PaymentCard {
            var number = number
            if(TextUtils.isEmpty(number)){
                return DEFAULT
            }
            // e.g. "5500 0000 0000 0004" becomes "5500000000000004", which only MASTERCARD
            // matches; an all-whitespace input becomes empty, and only DEFAULT matches it.
            number = number.replace("\\s+".toRegex(), "")

            val possibleTypes = HashSet<PaymentCard>()
            for (card in paymentCard.values) {
                if (doesNumberMatchesPattern(number, card.pattern)) {
                    possibleTypes.add(card)
                }
            }

            // Numbers that match several patterns or none fall back to DEFAULT.
            return if (possibleTypes.size == 1) {
                possibleTypes.iterator().next()
            } else {
                DEFAULT
            }
        }

        fun fromPaymentCardType(type: String?): PaymentCard {
            if (type == null || type.isEmpty()) {
                return DEFAULT
            }
            for (card in paymentCard.values) {
                // Compares against display names, so "visa" and "VISA" both give VISA, while the
                // constant name "AMERICAN_EXPRESS" does not match "American Express".
                if (card.cardName.equals(type, ignoreCase = true)) {
                    return card
                }
            }
            return DEFAULT
        }
    }
}
