/*
 * Looks up retailer stores near a street address for an order. execute passes the address, radius
 * and order UUID to PaymentsRepository in that order and returns its Response of
 * IncommStoreListResponse unchanged. The ErrorHandler is only handed to the UseCaseV2 constructor.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.repository.PaymentsRepository

class GetRetailersWithAddressUseCase(private val repository: PaymentsRepository, errorHandler: ErrorHandler)
    : UseCaseV2<GetRetailersWithAddressUseCaseValue, IncommStoreListResponse>(errorHandler) {
    override suspend fun execute(requestValues: GetRetailersWithAddressUseCaseValue): Response<IncommStoreListResponse> {
        return repository.getIncommRetailerWithAddress(requestValues.address, requestValues.radius, requestValues.orderUuid)
    }
}
