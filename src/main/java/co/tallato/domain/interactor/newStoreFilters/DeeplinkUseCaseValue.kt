package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCase

/**
 * The action path segment (e.g. "product_search") and the deep-link filter name.
 */
class DeeplinkUseCaseValue(val action: String, val filterName: String) : UseCase.RequestValues
