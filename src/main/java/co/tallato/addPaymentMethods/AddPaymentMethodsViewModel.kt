/*
 * Turns a PayPal flow into server calls. getPayPalTokenLiveData fetches a client token and
 * publishes it, or null on failure, through payPalClientToken. sendPayPalNonceToServer posts the
 * resulting nonce and publishes true or false through sentNonceToServerResult. Which endpoint
 * receives the nonce depends on confHelper's V2 payment methods flag, checked on every call. Nonce
 * requests are held in one CompositeSubscription that onCleared clears, so a request still in
 * flight when the ViewModel is cleared is unsubscribed and no longer writes its result.
 */
package co.tallato.addPaymentMethods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCaseValue
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AddPaymentMethodsViewModel(
    private val confHelper: ConfHelper,
    private val payPalTokenUseCase: GetPayPalTokenUseCase,
    private val addPayPalAccountUseCase: AddPayPalAccountUseCase,
    private val addPaymentMethodV2UseCase: AddPaymentMethodV2UseCase
) : ViewModel() {

    val payPalClientToken: MutableLiveData<String?> = MutableLiveData()
    /**
     * Receives one Boolean per sendPayPalNonceToServer call: true when the chosen use case
     * succeeds and false on any error.
     */
    val sentNonceToServerResult: MutableLiveData<Boolean> = MutableLiveData()
    private val subscriptions = CompositeSubscription()

    fun getPayPalTokenLiveData() {
        val liveData = MutableLiveData<String>()
        val observable = payPalTokenUseCase.getObservable(GetPayPalTokenRequestValue())

        observable.subscribe(
            {
                // A successful fetch publishes the client token; on error payPalClientToken is
                // set to null, so observers always see a new value.
                payPalClientToken.value = it
            }, {
                Timber.e(it)
                payPalClientToken.value = null
            }
        )
    }


    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }

    /**
     * Send nonce string to the server for creating payment method.
     */
    fun sendPayPalNonceToServer(nonce: String) {
        // On the V2 path the nonce travels inside a PostPaymentMethod with its three flags false
        // and no card; the legacy path below sends a bare JSON object instead.
        if (confHelper.isV2PaymentMethodsEnabled()) {
            val payment = PostPaymentMethod(false, false, false, null,
                BraintreePaypalPaymentMethod(nonce))
            val requestValue = AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(payment)
            // toSingle routes the request into the error handler unless the use case emits exactly
            // one item.
            val observable = addPaymentMethodV2UseCase.getObservable(requestValue)
                .toSingle()
            subscriptions.add(observable.subscribe(
                {
                    sentNonceToServerResult.value = true
                },
                {
                    Timber.e(it)
                    sentNonceToServerResult.value = false
                }
            ))
        } else {
            val json = JsonObject()
            // The legacy body holds a single property, e.g. {"braintree_payment_method_nonce":
            // "<nonce>"}.
            json.addProperty("braintree_payment_method_nonce", nonce)
            val requestValue = AddPayPalAccountUseCaseValue(json)
            val observable = addPayPalAccountUseCase.getObservable(requestValue)
                .toSingle()
            subscriptions.add(observable.subscribe(
                {
                    sentNonceToServerResult.value = true
                },
                {
                    Timber.e(it)
                    sentNonceToServerResult.value = false
                }
            ))
        }
    }

}
