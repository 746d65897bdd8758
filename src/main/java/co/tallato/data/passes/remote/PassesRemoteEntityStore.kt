/*
 * Declares the remote calls for passes. Attaching and listing unattached passes suspend and return
 * Response. transferPassAsync is a plain function that returns a Deferred JsonObject, so the
 * caller awaits the result itself.
 */
package co.tallato.data.passes.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

interface PassesRemoteEntityStore : RemoteEntityStore {
    suspend fun attachPassesToFareMedium(request: AttachPassRequest): Response<AttachPassResponse>

    fun transferPassAsync(
        passUuid: String,
        destination: String
    ): Deferred<JsonObject>

    suspend fun getUnattachedPass(): Response<UnAttachPassResponse>

}
