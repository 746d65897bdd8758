/*
 * Exposes the subscription list and subscription cancellation to the UI as LiveData. Each method
 * wraps its arguments in a use-case value object and returns the LiveData that the matching use
 * case produces. The view model keeps no state of its own.
 */
package co.tallato.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCaseValue
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import com.google.gson.JsonObject

class SubscriptionsViewModel(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val cancelSubscriptionsUseCase: CancelSubscriptionsUseCase
) : ViewModel() {

    /**
     * fareMediumId may be null and is passed through unchanged.
     */
    fun getSubscriptions(fareMediumId: String?): LiveData<Result<Data>> =
        subscriptionsUseCase.getLiveData(SubscriptionsUseCaseValue(fareMediumId))


    /**
     * The uuid and the JSON body go to the cancel use case together; neither is checked here.
     */
    fun cancelSubscriptions(subscriptionUuid: String, jsonObject: JsonObject): LiveData<Result<Data>> =
        cancelSubscriptionsUseCase.getLiveData(CancelSubscriptionsUseCaseValue(subscriptionUuid, jsonObject))

}
