/*
 * Defines the remote pass-transfer call: a suspending function that takes nullable from and to
 * values and returns a Response of TransferPassResponse.
 */
package co.tallato.data.ticket_storage.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse

interface TransferPassRemoteEntityStore : RemoteEntityStore {
    suspend fun transferPass(
        from: String?,
        to: String?
    ): Response<TransferPassResponse>
}
