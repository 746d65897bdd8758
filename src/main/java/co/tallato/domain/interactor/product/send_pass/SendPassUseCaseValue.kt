/*
 * Pass UUID and receiver email for the send-pass use case.
 */
package co.tallato.domain.interactor.product.send_pass

import co.tallato.domain.interactor.UseCase

data class SendPassUseCaseValue(val passUuid : String, val receiverEmail : String) : UseCase.RequestValues
