package co.tallato.data.subscriptions.Remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

/**
 * @Component: SubscriptionsRemoteEntityStore (Extends RemoteEntityStore)
 * @responsibility: It provides method definitions to get and cancel the remote subscriptions
 */
interface SubscriptionsRemoteEntityStore : RemoteEntityStore {

    /**
     * Returns a Deferred, so the request result is read only when the caller awaits it.
     */
    fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse>

    /**
     * The uuid is nullable and is passed through as given.
     */
    fun getSubscriptions(uuid: String?): Deferred<BMResponse>


}
