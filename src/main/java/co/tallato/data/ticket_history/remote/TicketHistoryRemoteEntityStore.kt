/*
 * Defines the remote ticket-history contract: one fetch by page and status, and one that follows a
 * paginated next-page URL.
 */
package co.tallato.data.ticket_history.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface TicketHistoryRemoteEntityStore : RemoteEntityStore {
    fun getTicketHistoryAsync(page: Int, status: String): Deferred<BMResponse>

    fun getTicketHistoryPaginatedDataAsync(nextPageURL: String): Deferred<BMResponse>
}
