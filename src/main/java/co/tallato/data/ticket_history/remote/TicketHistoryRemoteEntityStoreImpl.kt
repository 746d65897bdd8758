/*
 * Implements remote ticket-history fetches by passing each call's arguments unchanged to the
 * inherited coroutineApi and returning its Deferred without awaiting it. The Application and both
 * API objects only go to OvertureRestApiStore's constructor, and nothing is cached here.
 */
package co.tallato.data.ticket_history.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

class TicketHistoryRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(
    application,
    overtureRestApi,
    coroutineOvertureApi
), TicketHistoryRemoteEntityStore {

    override fun getTicketHistoryAsync(page: Int, status: String): Deferred<BMResponse> {
        return coroutineApi.getTicketHistoryAsync(page, status)
    }

    /**
     * The next-page URL is forwarded verbatim, without being parsed or checked.
     */
    override fun getTicketHistoryPaginatedDataAsync(nextPageURL: String): Deferred<BMResponse> {
        return coroutineApi.getTicketHistoryPaginatedDataAsync(nextPageURL)
    }
}
