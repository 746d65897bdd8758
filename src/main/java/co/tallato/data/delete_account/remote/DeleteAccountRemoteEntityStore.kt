/*
 * Remote contract for deleting the account and for fetching the organization list, with both
 * exposed as suspend calls that return a Response.
 */
package co.tallato.data.delete_account.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.delete_account.OrganizationListResponse

interface DeleteAccountRemoteEntityStore : RemoteEntityStore {
    suspend fun deleteAccount(): Response<Any>
    suspend fun getOrganizationList(): Response<OrganizationListResponse>
}
