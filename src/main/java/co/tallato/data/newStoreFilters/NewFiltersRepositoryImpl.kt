/*
 * Repository for store filter lookups that passes both calls straight to the remote entity store,
 * with no network check and no local caching. The network manager and local store are only handed
 * to RepositoryImpl here.
 */
package co.tallato.data.newStoreFilters

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.domain.repository.StoreFiltersRepository
import co.tallato.sdk.post_body.PostSearch

class NewFiltersRepositoryImpl(
    networkManager: NetworkManager,
    remoteEntityStore: NewFiltersRemoteEntityStore,
    localEntityStore: NewFiltersLocalEntityStore
) : RepositoryImpl<NewFiltersRemoteEntityStore, NewFiltersLocalEntityStore>(
    networkManager,
    remoteEntityStore,
    localEntityStore
), StoreFiltersRepository {


    override suspend fun getFilterNameDetails(
        filterName: String?,
        organizationUuid: String?
    ): Response<DeepLinkResults> {
        // Null arguments are passed on unchanged; the remote store forwards them to the API call
        // as given.
        return remoteEntityStore.getFilterNameDetails(filterName, organizationUuid)

    }

    override suspend fun getStoreFilters(
        search: PostSearch,
        childOrganizationUuid: String?
    ): Response<SearchResponseData> {
        // A null childOrganizationUuid is passed through as is, and the remote store then sends
        // the search without the child organization header.
        return remoteEntityStore.getStoreFilters(search, childOrganizationUuid)
    }


}
