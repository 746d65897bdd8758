/*
 * Implements the manage remote store on top of OvertureRestApiStore by sending each call to its
 * coroutineApi one-to-one, with the same method name and arguments. The Application and both
 * Overture API objects go to the superclass constructor, and the methods here read only
 * coroutineApi from it. No method adds headers, converts data or catches errors, so whatever the
 * coroutine API returns or throws reaches ManageRepositoryImpl and its callers directly.
 */
package co.tallato.data.manage.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.model.manage.LinkExistingCard
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.model.manage.VirtualCard

/**
 * coroutineApi is an inherited member of OvertureRestApiStore, to which coroutineOvertureApi is
 * passed here, and every override below depends on it.
 */
class ManageRemoteEntityStoreImpl(application: Application,
                                  overtureRestApi: OvertureRestApi,
                                  coroutineOvertureApi: CoroutineOvertureApi) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), ManageRemoteEntityStore {

    /**
     * pageCount may be null and is passed through untouched.
     */
    override suspend fun getTransactionsAsync(ticketId: String, pageCount: Int?): Response<TransactionsResponse> {
        return coroutineApi.getTransactionsAsync(ticketId, pageCount)
    }

    override suspend fun getInstitutionList(institutionId: Int): Response<InstitutionListData> {
        return coroutineApi.getInstitutionList(institutionId)
    }

    override suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse> {
        return coroutineApi.getFareMediaCategoriesAsync()
    }

    override suspend fun createVirtualCardAsync(data: VirtualCard): Response<Data> {
        return coroutineApi.createVirtualCardAsync(data)
    }

    override suspend fun linkExistingCardsAsync(data: LinkExistingCard): Response<AddSmartCard> {
        return coroutineApi.linkExistingCardsAsync(data)
    }

    override suspend fun getInitFareCappings(fareMediaUID: String): Response<InitFareCappingData> {
        return coroutineApi.getInitFareCappings(fareMediaUID)
    }

    /**
     * The four autoload methods keep the AutoLoad spelling on both sides. A rename here must be
     * matched in ManageRemoteEntityStore and in the calls from ManageRepositoryImpl.
     */
    override suspend fun getAutoLoad(fareMediaUID: String): Response<FareMediumAutoload> {
        return coroutineApi.getAutoLoad(fareMediaUID)
    }

    override suspend fun deleteAutoLoad(fareMediaUID: String): Response<DeleteAutoload> {
        return coroutineApi.deleteAutoLoad(fareMediaUID)
    }

    override suspend fun saveAutoLoad(postAutoload: PostAutoload): Response<Autoload> {
        return coroutineApi.saveAutoLoad(postAutoload)
    }

    override suspend fun updateAutoLoad(postAutoload: PostAutoload): Response<Autoload> {
        return coroutineApi.updateAutoLoad(postAutoload)
    }

    /**
     * The fare medium UID and the request body are forwarded in the same order they arrive.
     */
    override suspend fun checkUPassEligibility(fareMediumUid: String, requestData: UPassEligibilityRequestData): Response<UPassEligibilityResponseData> {
        return coroutineApi.checkUPassEligibility(fareMediumUid, requestData)
    }
}
