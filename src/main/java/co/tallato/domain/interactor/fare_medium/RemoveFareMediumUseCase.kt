/*
 * Removes one fare medium by its ID through FareMediumRepository and returns the repository's
 * Response as is. The payload type is Any, so callers get no typed body to read.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

class RemoveFareMediumUseCase(
    private val repository: FareMediumRepository,
    private val handler: ErrorHandler
    ) : UseCaseV2<RemoveFareMediumUseCase.RemoveFareMediumRequestValue, Any>(handler) {

    override suspend fun execute(requestValue: RemoveFareMediumRequestValue): Response<Any> {
        return repository.removeFareMedium(requestValue.fareMediumId)
    }

    class RemoveFareMediumRequestValue(val fareMediumId: String)
}
