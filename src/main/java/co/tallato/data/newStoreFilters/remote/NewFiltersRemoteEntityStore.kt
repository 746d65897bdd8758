/*
 * Remote contract for store filters. One suspend call fetches DeepLinkResults for a filter name
 * and organization. The other posts a PostSearch body and returns SearchResponseData, optionally
 * scoped by a child organization uuid.
 */
package co.tallato.data.newStoreFilters.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.PostSearch

interface NewFiltersRemoteEntityStore : RemoteEntityStore {


    suspend fun getFilterNameDetails(
        filterName: String?,
        organizationUuid: String?
    ): Response<DeepLinkResults>

    suspend fun getStoreFilters(
        search: PostSearch,
        childOrganizationUuid: String?
    ): Response<SearchResponseData>


}
