package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.post_body.PostSearch

/**
 * The filter search request to run.
 */
class StoreFilterUseCaseValue(val postSearch: PostSearch) : UseCase.RequestValues
