/*
 * Sends ticket-history requests to the remote store, choosing between a first query by page and
 * status and a follow-up fetch by next-page URL. The remote store's Deferred is returned as is, so
 * callers await the BMResponse themselves.
 */
package co.tallato.data.ticket_history

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.TicketHistoryRepository
import kotlinx.coroutines.Deferred

class TicketHistoryRepositoryImpl(
    networkManager: NetworkManager,
    remoteEntityStore: TicketHistoryRemoteEntityStore,
    localEntityStore: TicketHistoryLocalEntityStore
) : RepositoryImpl<TicketHistoryRemoteEntityStore, TicketHistoryLocalEntityStore>(
    networkManager,
    remoteEntityStore,
    localEntityStore
), TicketHistoryRepository {

    override fun getTicketHistoryAsync(page: Int, status: String, nextPageURL: String?): Deferred<BMResponse> {
        // A non-null nextPageURL always wins, and page and status are ignored then. For example,
        // page 1 with status and a URL fetches only that URL.
        return if (nextPageURL != null) {
            remoteEntityStore.getTicketHistoryPaginatedDataAsync(nextPageURL)
        } else {
            remoteEntityStore.getTicketHistoryAsync(page, status)
        }
    }
}
