package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface SendPassRepository:Repository {
    /**
     * Both suspend and Deferred, so callers must await the response.
     */
    suspend fun sendPassAsync(
            originatingSerialNumber: String,
            body: String
    ): Deferred<BMResponse>
}
