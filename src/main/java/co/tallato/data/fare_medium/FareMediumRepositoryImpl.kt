/*
 * Repository for fare media that picks the remote or local store on each read. The reads for fare
 * media, their contents and visual validation configs check networkManager.isNetworkAvailable,
 * plus a localOnly flag where one is given. Online, the remote Observable's value is written to
 * the local store and the save's output is emitted; offline, the local store is read instead.
 * Activation, transfers, removal, state updates, auto-load config and virtual cards go straight to
 * the remote store with no local path. The network check runs when a method is called, not when
 * its Observable is subscribed.
 */
package co.tallato.data.fare_medium

import co.tallato.data.RepositoryImpl
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.repository.FareMediumRepository
import co.tallato.sdk.post_body.PostPassActivation

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import rx.Observable

import timber.log.Timber

/**
 * localStore is kept as a private property as well as passed to RepositoryImpl, so this class can
 * call fare-medium methods on it; remoteEntityStore and networkManager are used from the base
 * class.
 */
class FareMediumRepositoryImpl(
        networkManager: NetworkManager,
        remoteStore: FareMediumRemoteEntityStore,
        private val localStore: FareMediumLocalEntityStore
) : RepositoryImpl<FareMediumRemoteEntityStore, FareMediumLocalEntityStore>(networkManager,
        remoteStore, localStore),
        FareMediumRepository {

    /**
     * Callers of getFareMediums get whatever this save Observable emits, not the API list itself.
     */
    private fun saveFareMediums(fareMediumList: List<FareMedium>): Observable<List<FareMedium>> {
        return localStore.saveFareMediums(fareMediumList)
    }

    private fun saveFareMediumVisualValidationConfigs(fareMediumVisualValidation: FareMediumVisualValidation): Observable<FareMediumVisualValidation> {
        return localStore.saveFareMediumVisualValidationConfigs(fareMediumVisualValidation)
    }

    override fun deepLinkPassActivation(passUuid: String, postPassActivation: PostPassActivation): Observable<ResponseBody> {
        return remoteEntityStore.deepLinkPassActivation(passUuid, postPassActivation)
    }

    /**
     * Returns the remote store's Deferred as is; errors surface only when it is awaited.
     */
    override fun getAllVirtualCardsAsync(): Deferred<BMResponse> {
        return remoteEntityStore.getAllVirtualCardsAsync()
    }

    override suspend fun getAutoLoadConfig(): Response<LoadConfig> {
        return remoteEntityStore.getAutoLoadConfig()
    }

    override fun getFareMediaVisualValidationConfigs(): Observable<FareMediumVisualValidation> {
        // There is no localOnly flag here, so with a network available the API is always used.
        return if (networkManager.isNetworkAvailable) {
            remoteEntityStore.getFareMediaVisualValidationConfigs()
                    .doOnNext {
                        Timber.d("Visual Validation from API: %s", it)
                    }
                    .flatMap { saveFareMediumVisualValidationConfigs(it) }
        } else {
            // Offline the configs come only from storage and are not marked as local.
            localStore.getFareMediaVisualValidationConfigs()
                    .doOnNext {
                        Timber.d("FareMedium from Local: %s", it)
                    }
        }
    }

    override fun getFareMediumContents(fareMediumUuid: String, localOnly: Boolean): Observable<FareMediumContents> {
        // Both conditions are needed for the API path; for example, online with localOnly=true
        // still reads from storage.
        return if (networkManager.isNetworkAvailable && !localOnly) {
            remoteEntityStore.getFareMediumContents(fareMediumUuid)
                    .flatMap { fareMediumContents ->
                        localStore.saveFareMediumContents(fareMediumUuid, fareMediumContents).doOnNext {
                            Timber.d("FareMediumContents after saving from API: %s", fareMediumContents.toString())
                        }
                    }
        } else {
            localStore.getFareMediumContents(fareMediumUuid)
                    .doOnNext {
                        // Only storage results get this flag, so callers can tell them apart from
                        // fresh API data.
                        it.isFromLocal = true
                        Timber.d("FareMediumContents after saving from storage: %s", it.toString())
                    }
        }
    }

    override fun getFareMediums(localOnly: Boolean, queryParameters: Map<String, String>): Observable<List<FareMedium>> {
        return if (networkManager.isNetworkAvailable && !localOnly) {
            // queryParameters apply only to this remote request.
            remoteEntityStore.getFareMediums(queryParameters)
                    .doOnNext {
                        Timber.d("FareMedium from API: %d", it.size)
                    }
                    .flatMap { saveFareMediums(it) }
        } else {
            // The local read takes no parameters, so offline or localOnly results ignore
            // queryParameters and return everything stored.
            localStore.getFareMediums()
                    .doOnNext {
                        Timber.d("FareMedium from Local: %d", it.size)
                    }
        }
    }

    /**
     * Removal, transfers and state updates go to the server only; the local copy is not changed
     * here and is refreshed only by a later online getFareMediums.
     */
    override suspend fun removeFareMedium(fareMediumId: String): Response<Any> {
        return remoteEntityStore.removeFareMedium(fareMediumId)
    }

    override suspend fun transferBalance(data: TransferBalanceRequestData): Response<Unit> {
        return remoteEntityStore.transferBalance(data)
    }

    override suspend fun transferPass(fareMediumId: String, data: TransferPassRequestData): Response<Unit> {
        return remoteEntityStore.transferPass(fareMediumId, data)
    }

    override fun transferVirtualCardAsync(fareMediumId:String): Deferred<BMResponse> {
        return remoteEntityStore.transferVirtualCardAsync(fareMediumId)
    }

    override suspend fun updateFareMediumState(fareMediumId: String, state: Int): Response<Any> {
        return remoteEntityStore.updateFareMediumState(fareMediumId, state)
    }
}
