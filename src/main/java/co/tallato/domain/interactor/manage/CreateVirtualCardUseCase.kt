/*
 * Creates a virtual card by passing the VirtualCard that VirtualCardUseCaseValue builds straight
 * to ManageRepository, and hands the ErrorHandler to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

class CreateVirtualCardUseCase(private val repository: ManageRepository, handler: ErrorHandler) : UseCaseV2<VirtualCardUseCaseValue, Data>(handler) {
    override suspend fun execute(value: VirtualCardUseCaseValue): Response<Data> = repository.createVirtualCardAsync(value.virtualCard)
}
