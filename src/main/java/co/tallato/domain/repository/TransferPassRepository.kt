/*
 * Declares one suspending pass transfer between two serial numbers, either of which may be null.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse

interface TransferPassRepository:Repository {
    suspend fun transferPass(
        oldSerialNumber: String?,
        newSerialNumber: String?
    ): Response<TransferPassResponse>
}
