/*
 * Hands a deep link's action segment and filter name to the store filters repository and returns
 * its filter details response unchanged; the error handler only goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.repository.StoreFiltersRepository

/**
 * Resolves a deep-link filter name into its filter details.
 */
class DeeplinkFilterUseCase(private val repository: StoreFiltersRepository, handler: ErrorHandler) :
    UseCaseV2<DeeplinkUseCaseValue, DeepLinkResults>(handler) {
    /**
     * Order matters: action first, then filter name.
     */
    override suspend fun execute(query: DeeplinkUseCaseValue): Response<DeepLinkResults> =
        repository.getFilterNameDetails(query.action, query.filterName)
}
