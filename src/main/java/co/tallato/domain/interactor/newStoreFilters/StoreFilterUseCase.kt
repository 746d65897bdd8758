/*
 * Runs a store filter search through the repository and returns its response unchanged; the error
 * handler only goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.domain.repository.StoreFiltersRepository

/**
 * Loads the store filters for a search, under the search's child organization if it has one.
 */
class StoreFilterUseCase(private val repository: StoreFiltersRepository, handler: ErrorHandler) :
    UseCaseV2<StoreFilterUseCaseValue, SearchResponseData>(handler) {
    /**
     * The child organization uuid is read from the same PostSearch and passed separately, null
     * included.
     */
    override suspend fun execute(query: StoreFilterUseCaseValue): Response<SearchResponseData> =
        repository.getStoreFilters(query.postSearch, query.postSearch.childOrganizationUuid)
}
