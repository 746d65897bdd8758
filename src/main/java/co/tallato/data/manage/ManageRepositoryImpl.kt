/*
 * Serves the manage-area repository contract by handing every call straight to the remote entity
 * store: each override takes the same arguments, passes them on unchanged and returns the store's
 * Response as it is, with no caching, mapping or retry in between. Data and control run from a
 * caller of ManageRepository, through this class, into ManageRemoteEntityStore and then into the
 * coroutine API behind it. Every method is a suspend function, so callers must invoke them from a
 * coroutine or another suspend function.
 */
package co.tallato.data.manage

import co.tallato.data.RepositoryImpl
import co.tallato.data.manage.local.ManageLocalEntityStore
import co.tallato.data.manage.remote.ManageRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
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
import co.tallato.domain.repository.ManageRepository

/**
 * The network manager and both stores go to RepositoryImpl, whose inherited remoteEntityStore is
 * what every override below calls; which store instance that yields is settled by the superclass.
 */
class ManageRepositoryImpl(networkManager: NetworkManager,
                           remoteStore: ManageRemoteEntityStore,
                           localStore: ManageLocalEntityStore) : RepositoryImpl<ManageRemoteEntityStore, ManageLocalEntityStore>(networkManager, remoteStore, localStore), ManageRepository {
    /**
     * pageCount is nullable and is handed over as it is, so a null reaches the remote store
     * unchanged.
     */
    override suspend fun getTransactionsAsync(ticketId: String, pageCount: Int?): Response<TransactionsResponse> {
        return remoteEntityStore!!.getTransactionsAsync(ticketId, pageCount)
    }

    override suspend fun getInstitutionList(institutionId: Int): Response<InstitutionListData> {
        return remoteEntityStore.getInstitutionList(institutionId)
    }

    override suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse> {
        return remoteEntityStore.getFareMediaCategoriesAsync()
    }

    override suspend fun createVirtualCardAsync(data: VirtualCard): Response<Data> {
        return remoteEntityStore.createVirtualCardAsync(data)
    }

    override suspend fun linkExistingCardsAsync(data: LinkExistingCard): Response<AddSmartCard> {
        return remoteEntityStore.linkExistingCardsAsync(data)
    }

    override suspend fun getInitFareCappings(fareMediaUID: String): Response<InitFareCappingData> {
        return remoteEntityStore.getInitFareCappings(fareMediaUID)
    }

    /**
     * Domain-side names spell Autoload while the store spells its methods AutoLoad, and the four
     * autoload overrides map one to the other. saveAutoload and updateAutoload share the same
     * PostAutoload input and Autoload result.
     */
    override suspend fun getAutoload(fareMediaUID: String): Response<FareMediumAutoload> {
        return remoteEntityStore.getAutoLoad(fareMediaUID)
    }

    override suspend fun deleteAutoload(fareMediaUID: String): Response<DeleteAutoload> {
        return remoteEntityStore.deleteAutoLoad(fareMediaUID)
    }

    override suspend fun saveAutoload(postAutoload: PostAutoload): Response<Autoload> {
        return remoteEntityStore.saveAutoLoad(postAutoload)
    }

    override suspend fun updateAutoload(postAutoload: PostAutoload): Response<Autoload> {
        return remoteEntityStore.updateAutoLoad(postAutoload)
    }

    override suspend fun checkUPassEligibility(fareMediumUid: String, requestData: UPassEligibilityRequestData): Response<UPassEligibilityResponseData> {
        return remoteEntityStore.checkUPassEligibility(fareMediumUid, requestData)
    }
}
