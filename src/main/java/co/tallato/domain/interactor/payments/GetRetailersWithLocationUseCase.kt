/*
 * Looks up retailer stores near a coordinate pair for an order. execute hands lattitude, logitude,
 * radius and orderUuid to PaymentsRepository and returns its Response of IncommStoreListResponse
 * as is. The ErrorHandler only reaches the UseCaseV2 constructor.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.repository.PaymentsRepository

class GetRetailersWithLocationUseCase(private val repository: PaymentsRepository, errorHandler: ErrorHandler)
    : UseCaseV2<GetRetailersWithLocationUseCaseValue, IncommStoreListResponse>(errorHandler) {
    override suspend fun execute(requestValues: GetRetailersWithLocationUseCaseValue): Response<IncommStoreListResponse> {
        return repository.getIncommRetailerWithLocation(requestValues.lattitude, requestValues.logitude, requestValues.radius,
            requestValues.orderUuid)
    }
}
