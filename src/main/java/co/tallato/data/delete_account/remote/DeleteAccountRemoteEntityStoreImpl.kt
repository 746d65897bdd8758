/*
 * Implements the account deletion remote contract on top of AccountRestApiStore and forwards each
 * call to the inherited coroutineAccountApi.
 */
package co.tallato.data.delete_account.remote

import android.app.Application
import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.AccountRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.delete_account.OrganizationListResponse

/**
 * All five dependencies go to the base class by name, and this class keeps no fields of its own.
 * Both the account API and the Overture API are supplied to the base class.
 */
class DeleteAccountRemoteEntityStoreImpl(
    accountRestApi: AccountRestApi,
    overtureRestApi: OvertureRestApi,
    application: Application,
    coroutineAccountApi: CoroutineAccountApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : AccountRestApiStore(accountRestApi = accountRestApi, overtureRestApi = overtureRestApi,
    application = application,
    coroutineAccountApi = coroutineAccountApi,
    coroutineOvertureApi = coroutineOvertureApi), DeleteAccountRemoteEntityStore {

    /**
     * Suspends until the account API answers and passes the Response through without inspecting
     * it.
     */
    override suspend fun deleteAccount(): Response<Any> {
        return coroutineAccountApi.deleteAccount()
    }

    /**
     * Reads the organization list from the account API, not the Overture one, and returns its
     * Response as is.
     */
    override suspend fun getOrganizationList(): Response<OrganizationListResponse> {
        return coroutineAccountApi.getOrganizationList()
    }
}
