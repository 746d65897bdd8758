/*
 * Declares pass calls for moving passes between two serial numbers, attaching passes to a fare
 * medium and listing unattached ones. The transfer returns a raw Gson JsonObject through a
 * Deferred, while the other two suspend and return typed Response values.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred

interface PassesRepository : Repository {

    fun transferPassAsync(
            oldSerialNumber: String,
            newSerialNumber: String
    ): Deferred<JsonObject>

    suspend fun attachPassesToFareMedium(payload:AttachPassRequest): Response<AttachPassResponse>

    suspend fun getUnattachedPasses(): Response<UnAttachPassResponse>
}
