/*
 * Orders payment methods for display: default methods come first, then the rest follow the
 * position the configuration assigns each method kind. The configuration helper is injected from
 * the app component in the initializer, so it is set before any compare call. The Google Pay flag
 * passed in decides whether Google Pay gets a configured position at all.
 */
package co.tallato.payment_methods

import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod
import co.tallato.sdk.model.payment_methods.PaymentsOrderName
import java.util.Comparator
import javax.inject.Inject

class PaymentMethodOrderComparator(private val googlePayEnabled: Boolean) : Comparator<PaymentMethod> {

    lateinit var confHelper : ConfHelper
        @Inject set

    init {
        CustomerMobileApp.component.inject(this)
    }

    // Maps the method's class name to its configured order; unknown or disabled methods sort last.
    private fun getOrderOf(method: PaymentMethod?): Int {
        // 1000 is the fallback order for null input and for Google Pay when googlePayEnabled is
        // false.
        val defaultOrderValue = 1000
        var order = defaultOrderValue
        if(method != null) {
            val methodClassName = method.javaClass.simpleName
            // The lookup uses the runtime class's simple name, so the enum constants must match
            // those names exactly.
            when (PaymentsClassName.valueOf(methodClassName)) {
                PaymentsClassName.Card -> order = confHelper.getOrderOf(PaymentsOrderName.card)
                PaymentsClassName.BraintreePaypalPaymentMethod -> order = confHelper.getOrderOf(PaymentsOrderName.paypal)
                PaymentsClassName.GooglePay -> {
                    if (googlePayEnabled) {
                        order = confHelper.getOrderOf(PaymentsOrderName.googlepay)
                    }
                }
                PaymentsClassName.DotPay -> order = confHelper.getOrderOf(PaymentsOrderName.dotpay)
                PaymentsClassName.Ideal -> order = confHelper.getOrderOf(PaymentsOrderName.ideal)
                PaymentsClassName.PayNearMe -> order = confHelper.getOrderOf(PaymentsOrderName.paynearme)
                PaymentsClassName.Wallet -> order = confHelper.getOrderOf(PaymentsOrderName.wallet)
                PaymentsClassName.Incomm -> order = confHelper.getOrderOf(PaymentsOrderName.incomm)
                PaymentsClassName.Stripe -> order = confHelper.getOrderOf(PaymentsOrderName.stripe)
            }
        }
        return order
    }

    private fun isDefaultPaymentMethod(method: PaymentMethod?): Boolean {
        val paymentMethod = method as? AbstractPaymentMethod
        return paymentMethod?.default ?: false
    }

    override fun compare(leftMethod: PaymentMethod?, rightMethod: PaymentMethod?): Int {
        val isDefaultLeft = isDefaultPaymentMethod(leftMethod)
        val isDefaultRight = isDefaultPaymentMethod(rightMethod)
        val orderOfLeft = getOrderOf(leftMethod)
        val orderOfRight = getOrderOf(rightMethod)
        // Example: a default Card with configured order 5 against a non-default Wallet with order
        // 1 gives -1, so the card comes first. If neither is default, 5.compareTo(1) is positive
        // and the wallet comes first. Two defaults also fall back to the configured order.
        return when {
            isDefaultLeft && !isDefaultRight -> -1
            isDefaultRight && !isDefaultLeft -> 1
            else -> orderOfLeft.compareTo(orderOfRight)
        }
    }
}
