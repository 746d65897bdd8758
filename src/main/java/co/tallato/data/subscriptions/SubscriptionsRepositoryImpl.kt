/*
 * Subscriptions repository that passes cancel and fetch requests straight to the remote entity
 * store held by RepositoryImpl. Neither method suspends; each returns the store's Deferred without
 * awaiting it, so the caller decides when to await the BMResponse.
 */
package co.tallato.data.subscriptions

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SubscriptionsRepository

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

/**
 * @Component: SubscriptionsRepositoryImpl (Implements SubscriptionsRepository)
 * @responsibility: It provides the implementation for the SubscriptionsRepository
 */
class SubscriptionsRepositoryImpl(networkManager: NetworkManager,
                                  remoteEntityStore: SubscriptionsRemoteEntityStore,
                                  localEntityStore: SubscriptionsLocalEntityStore) : RepositoryImpl<SubscriptionsRemoteEntityStore, SubscriptionsLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), SubscriptionsRepository {
    /**
     * The caller builds the JSON body; nothing here adds to it or checks it.
     */
    override fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse> {
        return remoteEntityStore.cancelSubscriptions(uuid, jsonObject)
    }

    /**
     * A nullable uuid reaches the remote store unchanged.
     */
    override fun getSubscriptions(uuid: String?): Deferred<BMResponse> {
        return remoteEntityStore.getSubscriptions(uuid)
    }


}
