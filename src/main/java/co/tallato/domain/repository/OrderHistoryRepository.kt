/*
 * Declares one paged receipt query between two date strings, returning a Deferred the caller must
 * await.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface OrderHistoryRepository : Repository {

    fun getReceiptsAsync(
            pageNo: Int,
            perPageRecord: Int,
            fromDate: String,
            toDate: String
    ): Deferred<BMResponse>

}
