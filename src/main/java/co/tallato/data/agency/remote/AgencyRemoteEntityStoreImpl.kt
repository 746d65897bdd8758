/*
 * Fetches the agency list through the coroutine account API rather than the Overture one. All four
 * API objects and the Application are still handed to the AccountRestApiStore base.
 */
package co.tallato.data.agency.remote

import android.app.Application
import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.AccountRestApiStore
import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.model.common.Response

class AgencyRemoteEntityStoreImpl(
    accountRestApi: AccountRestApi,
    overtureRestApi: OvertureRestApi,
    application: Application, coroutineAccountApi: CoroutineAccountApi,
    coroutineOvertureApi: CoroutineOvertureApi
) :
    AccountRestApiStore(
        application, accountRestApi, overtureRestApi, coroutineAccountApi,
        coroutineOvertureApi
    ),
    AgencyRemoteEntityStore {

    /**
     * Exceptions from getAgencyList are not caught here and reach the caller.
     */
    override suspend fun getAgencyFilters(): Response<AgencyListResponse> =
        coroutineAccountApi.getAgencyList()
}
