/*
 * Fetches the accepted payment methods for a string key through the suspend-based UseCaseV2. It
 * delegates straight to the repository, and the error handler passed in goes to the base class.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.rest.response.AcceptedPaymentsResponse

class GetAcceptedPaymentMethodsUseCaseV2 (
    private val paymentsRepository: PaymentsRepository,
    bmErrorHandler: BmErrorHandler
) : UseCaseV2<String, AcceptedPaymentsResponse>(bmErrorHandler) {

    /**
     * The value string is passed unchanged to the repository.
     */
    override suspend fun execute(value: String): Response<AcceptedPaymentsResponse> =
        paymentsRepository.getAcceptedPaymentMethods(value)

}
