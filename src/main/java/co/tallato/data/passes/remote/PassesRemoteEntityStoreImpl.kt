/*
 * Remote passes store built on OvertureRestApiStore. It forwards each call to the inherited
 * coroutineApi without transforming arguments or results.
 */
package co.tallato.data.passes.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

class PassesRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(
    application,
    overtureRestApi,
    coroutineOvertureApi
), PassesRemoteEntityStore {
    override suspend fun attachPassesToFareMedium(request: AttachPassRequest): Response<AttachPassResponse> =
        coroutineApi.attachPassToFareMedium(request)

    /**
     * Unattached passes are fetched through the API's legacyPasses call, not a method named after
     * unattached passes.
     */
    override suspend fun getUnattachedPass(): Response<UnAttachPassResponse> =
        coroutineApi.legacyPasses()

    /**
     * Not a suspend function: it returns the Deferred from coroutineApi directly, so awaiting it
     * and handling its failure are left to the caller.
     */
    override fun transferPassAsync(
        passUuid: String,
        destination: String
    ): Deferred<JsonObject> = coroutineApi.transferPassAsync(passUuid, destination)

}
