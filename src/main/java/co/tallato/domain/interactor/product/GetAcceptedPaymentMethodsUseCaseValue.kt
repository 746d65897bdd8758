/*
 * Names the organization whose accepted payment methods are fetched; the value may be null.
 */
package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.UseCase

class GetAcceptedPaymentMethodsUseCaseValue(val organizationUuid: String?) : UseCase.RequestValues
