/*
 * Implements the remote pass transfer by handing the nullable from and to values straight to the
 * inherited coroutineApi and returning its Response unchanged. The constructor only forwards the
 * Application and both API objects to OvertureRestApiStore.
 */
package co.tallato.data.ticket_storage.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse

class TransferPassRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    api: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, api), TransferPassRemoteEntityStore {

    override suspend fun transferPass(
        from: String?,
        to: String?
    ): Response<TransferPassResponse> {
        return coroutineApi.transferPass(from, to)
    }
}
