/*
 * Sets a fare medium's state by passing its id and new state number straight to the repository.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

public class UpdateFareMediumStateUseCase(private val repository: FareMediumRepository, handler : ErrorHandler) : UseCaseV2<UpdateFareMediumStateUseCase.UpdateFareMediumRequestValue, Any>(handler) {

    /**
     * As an inner class, a value needs an existing use case, e.g.
     * useCase.UpdateFareMediumRequestValue(id, 2).
     */
    inner class UpdateFareMediumRequestValue constructor(val fareMediumId: String, val newState: Int)

    override suspend fun execute(value: UpdateFareMediumRequestValue): Response<Any> {
        return repository.updateFareMediumState(value.fareMediumId, value.newState)
    }

    private val errorHandler9 = handler
}
