/*
 * Declares one paged ticket history query; the end date may be null but the start date may not.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface TicketHistoryRepository : Repository {

    fun getTicketHistoryAsync(
            pageNo: Int,
            fromDate: String,
            toDate: String?
    ): Deferred<BMResponse>

}
