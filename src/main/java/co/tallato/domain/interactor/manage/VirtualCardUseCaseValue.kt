/*
 * Packs a fare media id and a nickname into the VirtualCard object that CreateVirtualCardUseCase
 * sends to the repository.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.manage.VirtualCard

class VirtualCardUseCaseValue(fareMediaId: String?,
                              fareMediaNickname: String?) : UseCase.RequestValues {

    /**
     * The constructor parameters are not kept as properties, and nulls pass through unchanged.
     */
    val virtualCard = VirtualCard().apply {
        this.faremediaId = fareMediaId
        this.faremediaNickname = fareMediaNickname
    }
}
