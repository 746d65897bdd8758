/*
 * Declares suspending calls to fetch store filters for a search and to resolve filter name details
 * for a deep-link key. The second argument of each is nullable, so implementations must handle a
 * call made without it.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.PostSearch

interface StoreFiltersRepository : Repository {

    suspend fun getStoreFilters(searchQueryOrPostSearch: PostSearch, methodNameOrSiteId: String?): Response<SearchResponseData>

    suspend fun getFilterNameDetails(methodNameOrSiteId: String?, deepLinkKey: String?): Response<DeepLinkResults>
}
