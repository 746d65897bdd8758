/*
 * Fulfils the fare medium remote store contract by handing each call to one of two inherited APIs:
 * restApi, whose results are rx Observables, and coroutineApi, which serves the suspend and
 * Deferred methods. Most Observable reads go through responseTransformer and then unwrap the
 * response's data. Loading the fare medium list is the only call in this class that also records
 * the server-time gap in shared preferences. All other calls return the API result without
 * changing it.
 */
package co.tallato.data.fare_medium.remote

import android.app.Application
import android.content.SharedPreferences
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.sdk.Utils
import co.tallato.sdk.post_body.PostPassActivation
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import rx.Observable
import kotlin.math.abs

/**
 * FareMedium data store impl
 * Stores the server time difference in shared preferences
 * */
class FareMediumRemoteEntityStoreImpl(application: Application,
                                      overtureRestApi: OvertureRestApi,
                                      coroutineOvertureApi: CoroutineOvertureApi,
                                      val sharedPreferences: SharedPreferences)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), FareMediumRemoteEntityStore {

    private val applicationContext = application.applicationContext

    // A
    override fun getFareMediums(queryParameters: Map<String, String>): Observable<List<FareMedium>> {
        return restApi.getFareMedium(queryParameters)
                .compose(responseTransformer)
                .map { response ->
                    val serverTime = response.serverTime

                    // abs drops the sign, so a device clock that is ahead or behind by the same
                    // amount stores the same value; for example, a difference of -30 is stored as
                    // 30.
                    val timeDifference = abs(Utils.getTimeDifference(serverTime))

                    // apply() writes in the background, so the value may not be on disk yet when
                    // the list reaches subscribers.
                    sharedPreferences.edit().putInt("server_time_diff", timeDifference).apply()

                    return@map response.data.fareMediums
                }
    }

    // B
    override suspend fun removeFareMedium(fareMediumUuid: String): Response<Any> {
        // Suspends until the coroutine API answers, and returns its Response as is.
        return coroutineApi.removeFareMedia(fareMediumUuid)
    }

    // C
    override suspend fun updateFareMediumState(fareMediumUuid: String, state: Int): Response<Any> {
        // The map holds only strings, so the state is sent as its decimal text; state 2 becomes
        // "2".
        val params = mapOf("uuid" to fareMediumUuid
                , "state" to "$state")
        return coroutineApi.updateFareMediaState(params)
    }

    // D
    override fun getFareMediumContents(fareMediumUuid: String): Observable<FareMediumContents> {
        return restApi.getFareMediumContents(fareMediumUuid)
                .compose(responseTransformer)
                .map { it.data }
                .map {
                    // The !! throws when the response has no fares, which ends the Observable with
                    // an error instead of emitting contents; toMutableList gives
                    // FareMediumContents its own mutable list.
                    FareMediumContents(storedValue = it.storedValue,
                            fares = it.fares!!.toMutableList(),
                            transferTime = it.transferTime,
                            activeFare = it.activeFare)

                }
    }

    // E
    override fun getFareMediaVisualValidationConfigs(): Observable<FareMediumVisualValidation> {
        return restApi.getFareMediumVisualValidationsConfig()
                .compose(responseTransformer)
                .map { it.data.fareMediumVisualValidation }
    }

    // F
    override suspend fun getAutoLoadConfig(): Response<LoadConfig> {
        return coroutineApi.getAutoLoadConfig()
    }

    // G
    override suspend fun transferBalance(requestData: TransferBalanceRequestData): Response<Unit> {
        return coroutineApi.transferBalance(requestData)
    }

    // H
    override suspend fun transferPass(uuid: String, data: TransferPassRequestData): Response<Unit> {
        return coroutineApi.transferPass(uuid, data)
    }

    // I
    override fun deepLinkPassActivation(passUuid: String, postPassActivation: PostPassActivation): Observable<ResponseBody> {
        // Unlike the other Observable reads, this one skips responseTransformer and emits the raw
        // response body.
        return restApi.deepLinkPassActivation(passUuid, postPassActivation)
    }

    // J
    override fun getAllVirtualCardsAsync(): Deferred<BMResponse> {
        return coroutineApi.getAllVirtualCardsAsync()
    }

    // K
    override fun transferVirtualCardAsync(fareMediumId : String): Deferred<BMResponse> {
        // The caller supplies only the id; the second argument is always Unit.
        return coroutineApi.transferVirtualCardAsync(fareMediumId, Unit)
    }
}
