/*
 * Implements the remote filter contract on top of OvertureRestApiStore, passing it the same
 * application and API clients. Both methods are single suspend calls on CoroutineOvertureApi with
 * no caching or retry. The only branching is in getStoreFilters, where a non-null child
 * organization adds a header map to the request.
 */
package co.tallato.data.newStoreFilters.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.PostSearch

class NewFiltersRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    private val coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi),
    NewFiltersRemoteEntityStore {


    override suspend fun getFilterNameDetails(
        filterName: String?,
        organizationUuid: String?
    ): Response<DeepLinkResults> {

        return coroutineOvertureApi.getFilterNameDetails(filterName, organizationUuid)
    }

    override suspend fun getStoreFilters(
        search: PostSearch,
        childOrganizationUuid: String?
    ): Response<SearchResponseData> {
        // With no child organization, the search goes out without extra headers. Otherwise a
        // one-entry map, child_organization_uuid mapped to the given uuid, goes out with the same
        // search body.
        return if (childOrganizationUuid == null) {
            coroutineOvertureApi.getProductFilters(search)
        } else {
            val headers = hashMapOf<String, String>()
            headers["child_organization_uuid"] = childOrganizationUuid
            coroutineOvertureApi.getProductFilters(search, headers)
        }
    }
}
