/*
 * Loads the fare media categories from ManageRepository. The request carries no data, so callers
 * pass UseCase.EmptyRequestValues.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.repository.ManageRepository

class FareMediaCategoriesUseCase(private val repository: ManageRepository,
                                 handler: ErrorHandler) : UseCaseV2<UseCase.EmptyRequestValues, FareCategoryResponse>(handler) {
    /**
     * The value argument is ignored because the repository call takes no parameters, and its
     * Response is returned as it is.
     */
    override suspend fun execute(value: UseCase.EmptyRequestValues): Response<FareCategoryResponse> =
            repository.getFareMediaCategoriesAsync()
}
