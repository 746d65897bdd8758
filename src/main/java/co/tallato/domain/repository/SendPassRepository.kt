package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface SendPassRepository:Repository {
    /**
     * Both suspend and Deferred, and the result may be null, so callers must await and null-check.
     */
    suspend fun sendPassAsync(
            originatingSerialNumber: String,
            body: String
    ): Deferred<BMResponse?>
}
