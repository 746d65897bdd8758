/*
 * Links an existing card by forwarding the LinkExistingCard object built in
 * LinkExistingCardUseCaseValue to ManageRepository. Its AddSmartCard response is returned
 * unchanged, and the ErrorHandler goes to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.repository.ManageRepository

class LinkExistingCardUseCase(private val repository: ManageRepository,
                              handler: ErrorHandler) : UseCaseV2<LinkExistingCardUseCaseValue, AddSmartCard>(handler) {
    override suspend fun execute(value: LinkExistingCardUseCaseValue): Response<AddSmartCard> = repository.linkExistingCardsAsync(value.linkExistingCard)
}
