/*
 * Exposes ticket history paging and receipt resending to the UI. Each method wraps its arguments
 * in the matching use-case value object and returns the use case's LiveData of Result<Data>, so it
 * holds no state of its own.
 */
package co.tallato.use_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCaseValue
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

class TicketHistoryViewModel(
    private val orderHistoryUseCase: TicketHistoryUseCase,
    private val resendReceiptUseCase: ResendReceiptUseCase
) : ViewModel() {

    /**
     * The page size, status filter and nextPageURL are passed through unchanged, and nextPageURL
     * may be null.
     */
    fun getTicketHistory(perPage: Int, status: String, nextPageURL: String?): LiveData<Result<Data>> {
        return orderHistoryUseCase.getLiveData(
            TicketHistoryUseCaseValue(
                perPage,
                status,
                nextPageURL
            )
        )
    }

    /**
     * The order UUID identifies which order's receipt the use case resends.
     */
    fun resendReceipt(orderUUID: String): LiveData<Result<Data>> {
        return resendReceiptUseCase.getLiveData(ResendReceiptUseCaseValue(orderUUID))
    }

}
