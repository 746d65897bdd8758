/*
 * Declares the remote operations the manage repository needs. They are keyed by plain identifiers
 * or request models, and each returns its payload wrapped in the shared Response type. The
 * interface extends RemoteEntityStore, so an implementation can also be used wherever that base
 * type is expected. Every member is a suspend function, so callers must be inside a coroutine.
 */
package co.tallato.data.manage.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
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

interface ManageRemoteEntityStore : RemoteEntityStore {

    /**
     * The signature allows a null pageCount, and implementations receive it as it is.
     */
    suspend fun getTransactionsAsync(ticketId: String, pageCount: Int?): Response<TransactionsResponse>

    suspend fun getInstitutionList(institutionId: Int): Response<InstitutionListData>

    suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse>

    suspend fun createVirtualCardAsync(data: VirtualCard): Response<Data>

    suspend fun linkExistingCardsAsync(data: LinkExistingCard): Response<AddSmartCard>

    suspend fun getInitFareCappings(fareMediaUID: String): Response<InitFareCappingData>

    suspend fun getAutoLoad(fareMediaUID: String): Response<FareMediumAutoload>

    suspend fun deleteAutoLoad(fareMediaUID: String): Response<DeleteAutoload>

    /**
     * Save and update take the same PostAutoload and return the same Autoload type, so the caller
     * chooses between them, not the shape of the input.
     */
    suspend fun saveAutoLoad(postAutoload: PostAutoload): Response<Autoload>

    suspend fun updateAutoLoad(postAutoload: PostAutoload): Response<Autoload>

    suspend fun checkUPassEligibility(fareMediumUid: String, requestData: UPassEligibilityRequestData): Response<UPassEligibilityResponseData>
}
