/*
 * Submits a new payment card and reports progress as LiveData of Result. addCard copies the form
 * fields into one PostCard. When confHelper enables V2 payment methods, it hands that card to
 * AddPaymentMethodV2UseCase and returns the use case's LiveData. Otherwise it calls
 * BMNetwork.postPaymentMethod directly and turns the callback outcomes into Loading, Success or
 * Failure on a MediatorLiveData created for each call.
 */
package co.tallato.add_payment_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback
import co.tallato.sdk.post_body.PostCard
import co.tallato.sdk.post_body.PostPaymentMethod

class AddPaymentCardViewModel(private val confHelper: ConfHelper,
                              private val addPaymentMethodV2UseCase: AddPaymentMethodV2UseCase,
                              private val bmNetwork: BMNetwork) : ViewModel() {


    /**
     * Returns a fresh LiveData on each call and keeps no state between calls, so observers must
     * subscribe to the returned value. country is the only nullable input and is passed to
     * billingCountry unchanged.
     */
    fun addCard(cardNumber: String,
                cardMonth: String,
                cardYear: String,
                cardCvv: String,
                cardZipCode: String,
                cardAddress: String,
                cardLabel: String,
                cardFirstName: String,
                cardLastName: String,
                cardCity: String,
                country: String?,
                state: String,
                cardEmail: String,
                isCommuterBenefitEnabled: Boolean
    ): LiveData<Result<out PaymentMethods>> {

        val postCard = PostCard().apply {
            nickname = cardLabel
            this.cardNumber = cardNumber
            expirationMonth = cardMonth
            expirationYear = cardYear
            cvv = cardCvv
            billingPostalCode = cardZipCode
            billingAddress = cardAddress
            firstName = cardFirstName
            billingCountry = country
            lastName = cardLastName
            billingCity = cardCity
            billingTerritory = state
            billingEmail = cardEmail
            // Joins the two name parts with one space, e.g. "Ann" and "Lee" give "Ann Lee"; an
            // empty first name still leaves the leading space.
            billingFullName = "$cardFirstName $cardLastName"
            isCommuterBenefitCard = isCommuterBenefitEnabled
        }

        if (confHelper.isV2PaymentMethodsEnabled()) {
            // The card fills the slot the PayPal flow leaves null, and the three leading flags
            // stay false as they do in that flow.
            val paymentMethod = PostPaymentMethod(false, false, false, postCard,
                BraintreePaypalPaymentMethod(""))
            val case = AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(paymentMethod)
            return addPaymentMethodV2UseCase.getLiveData(case)
        }

        val liveData = MediatorLiveData<Result<out PaymentMethods>>()
        // Loading is posted before the request starts. Because postValue only delivers the latest
        // pending value, an observer can miss Loading when the response is posted before the main
        // thread runs.
        liveData.postValue(Result.Loading(null))

        bmNetwork.postPaymentMethod(postCard, object : BaseNetworkRequestCallback {
            override fun <T : Any?> onNetworkRequestSuccessWithResponse(listOf: ArrayList<T>) {
                //irrelevant
            }

            override fun onNetworkRequestSuccessWithResponse(card: Any) {
                // The response body is not used; an empty result signals success
                liveData.postValue(Result.Success(PaymentMethods()))
            }

            override fun onNetworkRequestSuccessfullyCompleted() {
                //irrelevant
            }

            // Server errors are copied into the domain BMError with the same code and message.
            override fun onNetworkRequestSuccessWithError(error: co.tallato.sdk.BMError) {
                liveData.postValue(Result.Failure(arrayListOf(BMError(error.code, error.message))))
            }

            override fun onNetworkRequestSuccessWithDeviceTimeError() {
                // Device time failures and unexpected failures carry no message, only the codes
                // 122 and 0 respectively.
                liveData.postValue(Result.Failure(arrayListOf(BMError(122, ""))))
            }

            override fun onNetworkRequestSuccessWithUnexpectedError() {
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }

        })
        return liveData

    }

}
