/*
 * Carries the order UUID that ResendReceiptUseCase passes to the repository's resend call.
 */
package co.tallato.domain.interactor.resend_receipt

import co.tallato.domain.interactor.UseCase

class ResendReceiptUseCaseValue(val orderUUID: String) : UseCase.RequestValues
