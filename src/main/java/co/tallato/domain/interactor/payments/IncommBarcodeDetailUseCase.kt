/*
 * Fetches IncommBarcodeDetail for the String it is given. That String is the whole request value,
 * with no wrapper type, and goes straight to PaymentsRepository.getIncommBarcodeDetails. The
 * Response comes back unchanged.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.repository.PaymentsRepository

class IncommBarcodeDetailUseCase(private val repository: PaymentsRepository, errorHandler: ErrorHandler)
    : UseCaseV2<String, IncommBarcodeDetail>(errorHandler) {

    override suspend fun execute(requestValues: String): Response<IncommBarcodeDetail> {
        return repository.getIncommBarcodeDetails(requestValues)
    }
}
