/*
 * Declares the network call that sends a pass and returns a Deferred result.
 */
package co.tallato.data.send_ticket.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.send_pass.SendPassRequest

import kotlinx.coroutines.Deferred

interface SendPassRemoteEntityStore : RemoteEntityStore {

    /**
     * Not a suspending call; the caller awaits the Deferred.
     */
    fun sendPassAsync(passUuid:String,sendPassRequest: SendPassRequest): Deferred<BMResponse>
}
