/*
 * Declares one call that resends a receipt by invoice number and returns a Deferred the caller
 * must await.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

interface ResendReceiptRepository : Repository {

    fun resendReceiptAsync(invoiceNumber: String): Deferred<BMResponse>

}
