/*
 * Packs the three nullable card fields into a LinkExistingCard object, which
 * LinkExistingCardUseCase sends to the repository.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.manage.LinkExistingCard

class LinkExistingCardUseCaseValue(cardNumber: String?,
                                   cardNickname: String?,
                                   securityCode: String?) : UseCase.RequestValues {

    /**
     * The object is built once, when the value object is created. The constructor parameters are
     * not kept as properties, and nulls are assigned unchanged.
     */
    val linkExistingCard = LinkExistingCard().apply {
        this.cardNumber = cardNumber
        this.cardNickname = cardNickname
        this.securityCode = securityCode
    }
}
