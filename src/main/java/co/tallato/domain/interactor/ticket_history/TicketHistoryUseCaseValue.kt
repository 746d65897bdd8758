package co.tallato.domain.interactor.ticket_history

import co.tallato.domain.interactor.UseCase

/**
 * Paging and status parameters for one ticket history request.
 */
class TicketHistoryUseCaseValue(val perPage: Int,val status: String, val nextPageURL: String?) : UseCase.RequestValues
