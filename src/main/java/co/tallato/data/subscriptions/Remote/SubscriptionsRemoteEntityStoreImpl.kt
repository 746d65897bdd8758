/*
 * Forwards subscription cancel and fetch calls to the coroutine API from OvertureRestApiStore, and
 * each returns a Deferred that the caller must await.
 */
package co.tallato.data.subscriptions.Remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

/**
 * @Component: SubscriptionsRemoteEntityStoreImpl (Extends OvertureRestApiStore, Implements SubscriptionsRemoteEntityStore)
 * @responsibility: Provides the Overture API calls for the subscriptions
 */
class SubscriptionsRemoteEntityStoreImpl(application: Application, overtureRestApi: OvertureRestApi, coroutineOvertureApi: CoroutineOvertureApi) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), SubscriptionsRemoteEntityStore {
    /**
     * The uuid and the JSON body go to cancelSubscriptionsAsync unchanged; no fields are checked
     * here.
     */
    override fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse> {
        return coroutineApi.cancelSubscriptionsAsync(uuid, jsonObject)

    }

    /**
     * A null uuid is forwarded as it is, and how it is treated rests with the API.
     */
    override fun getSubscriptions(uuid: String?): Deferred<BMResponse> {
        return coroutineApi.getSubscriptionsAsync(uuid)

    }
}
