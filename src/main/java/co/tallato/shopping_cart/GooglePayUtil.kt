/*
 * Builds the JSON requests for Google Pay card payments and turns them into Wallet API request
 * objects. makePaymentClient must run with a non-null context before getGooglePayReadyTask, which
 * otherwise fails on the null client. The ready check and the payment data request are both
 * written into the one shared baseRequest object. Prices travel as whole cents, which
 * centsToString turns into a two-decimal amount.
 */
package co.tallato.shopping_cart

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GooglePayUtil {

    /**
     * Null until makePaymentClient gets a context, and set back to null when it gets none.
     */
    private var paymentsClient: PaymentsClient? = null
    private val baseRequest = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
    private val cardNetworks = JSONArray(allowedCardNetworks)
    private val authMethods = JSONArray(allowedAuthMethods)

    val paymentClient: PaymentsClient?
        get() = paymentsClient

    /**
     * Each call builds a new card method object, so adding a tokenization spec to one leaves the
     * others as they were.
     */
    private fun baseCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")

        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", authMethods)
        parameters.put("allowedCardNetworks", cardNetworks)

        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    private fun createPaymentDataRequest(priceCents: Long, currencyCode: String, gatewayMerchantId: String, gateway: String, merchantName: String): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        val tokenizationSpec = JSONObject()

        tokenizationSpec.put("type", "PAYMENT_GATEWAY")

        val gatewayParametersJson = JSONObject()
        gatewayParametersJson.put("gateway", gateway)
        gatewayParametersJson.put("gatewayMerchantId", gatewayMerchantId)

        tokenizationSpec.put("parameters", gatewayParametersJson)

        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec)

        // This is not a copy: the keys put below are added to baseRequest itself and stay on it
        // after this call.
        val paymentDataRequest = baseRequest
        paymentDataRequest.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
        paymentDataRequest.put("transactionInfo", createTransactionInfo(priceCents, currencyCode))
        paymentDataRequest.put("merchantInfo", JSONObject().put("merchantName", merchantName))

        return paymentDataRequest
    }

    private fun createTransactionInfo(priceCents: Long, currencyCode: String): JSONObject {
        val transactionInfo = JSONObject()
        // The price is given in cents, so 1999 is sent as "19.99".
        transactionInfo.put("totalPrice", priceCents.centsToString())
        transactionInfo.put("totalPriceStatus", "FINAL")
        transactionInfo.put("currencyCode", currencyCode)
        return transactionInfo
    }

    private val isReadyToPayRequest: JSONObject?
        get() = try {
            // JSONObject.put returns its receiver, so the value here is baseRequest with
            // allowedPaymentMethods set to a card method that has no tokenization spec.
            baseRequest.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            null
        }

    fun getGooglePayReadyTask(): Task<Boolean> {
        val request = IsReadyToPayRequest.fromJson(isReadyToPayRequest.toString())
        // Throws if makePaymentClient has not yet set a client.
        return paymentsClient!!.isReadyToPay(request)
    }

    fun getPaymentDataRequest(totalPrice: String, currencyCode: String, gatewayMerchantId: String, gateway: String, organizationName: String): PaymentDataRequest {
        // totalPrice must be a whole number of cents; any other text makes parseLong throw
        // NumberFormatException.
        return PaymentDataRequest.fromJson(createPaymentDataRequest(java.lang.Long.parseLong(totalPrice), currencyCode, gatewayMerchantId, gateway, organizationName).toString())
    }

    fun makePaymentClient(context: Context?) {
        paymentsClient = if (context != null)
            Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build())
        else
            null
    }

    companion object {
        val CENTS = BigDecimal(100)

        private val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        private val allowedCardNetworks = listOf("AMEX", "DISCOVER", "JCB", "INTERAC", "MASTERCARD", "VISA")
    }
}

/**
 * Dividing by 100 is exact for any Long, so setScale only pads the result: 1999 gives "19.99", 100
 * gives "1.00" and -5 gives "-0.05".
 */
fun Long.centsToString(): String = BigDecimal(this).divide(GooglePayUtil.CENTS).setScale(2, RoundingMode.HALF_EVEN).toString()
