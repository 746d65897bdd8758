/*
 * Pure unit checks of PaymentCard's two lookups: by card number, which reads the issuer from the
 * leading digits, and by type name. Anything that matches no issuer, including empty and null
 * input, falls back to DEFAULT.
 */
package co.tallato.add_payment_card

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentCardTest {

    @Test
    fun issuerComesFromTheNumberAndAmbiguousOrEmptyNumbersGiveDefault() {
        // Spaces inside the number are accepted.
        assertEquals(PaymentCard.VISA, PaymentCard.fromPaymentCardNumber("4111 1111 1111 1111"))
        // A four-digit prefix is enough for this issuer, and the same match carries its 15-digit
        // length.
        assertEquals(PaymentCard.AMERICAN_EXPRESS, PaymentCard.fromPaymentCardNumber("3782"))
        assertEquals(15, PaymentCard.fromPaymentCardNumber("378282246310005").numberLength)
        // A number starting with 2221 is matched as well.
        assertEquals(PaymentCard.MASTERCARD, PaymentCard.fromPaymentCardNumber("2221000000000009"))
        // Maestro and UnionPay match only full-length numbers.
        assertEquals(PaymentCard.MAESTRO, PaymentCard.fromPaymentCardNumber("6304000000000000"))
        assertEquals(PaymentCard.UNION_PAY, PaymentCard.fromPaymentCardNumber("6200000000000005"))
        assertEquals(PaymentCard.DEFAULT, PaymentCard.fromPaymentCardNumber(""))
        // Unknown leading digits give DEFAULT, just as no digits do.
        assertEquals(PaymentCard.DEFAULT, PaymentCard.fromPaymentCardNumber("9999"))
    }

    @Test
    fun typeNameMatchesIgnoringCase() {
        assertEquals(PaymentCard.VISA, PaymentCard.fromPaymentCardType("visa"))
        // Names that contain spaces match as written, in any case.
        assertEquals(PaymentCard.DINERS_CLUB, PaymentCard.fromPaymentCardType("DINERS CLUB"))
        assertEquals(PaymentCard.DEFAULT, PaymentCard.fromPaymentCardType(null))
        assertEquals(PaymentCard.DEFAULT, PaymentCard.fromPaymentCardType("Unknown"))
    }
}
