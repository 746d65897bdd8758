/*
 * Request value whose organization UUID may be null when filtering payment methods.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

class GetPaymentMethodsUseCaseValue(val organizationUUID: String?) : UseCase.RequestValues
