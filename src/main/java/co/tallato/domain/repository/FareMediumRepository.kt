/*
 * Declares the fare medium contract: listing media and their contents, visual validation configs,
 * virtual card listing and transfer, state changes, removal, balance and pass transfers, deep-link
 * pass activation and auto-load config. It mixes rx Observables, awaited Deferreds and suspending
 * Response calls, so callers must use each method's own style.
 */
package co.tallato.domain.repository

import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.sdk.post_body.PostPassActivation
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import rx.Observable

interface FareMediumRepository : Repository {

    /**
     * Emits the list through an rx Observable; query parameters arrive as a plain string map and
     * freshRequest travels alongside them.
     */
    fun getFareMediums(
        freshRequest: Boolean,
        queryParameters: Map<String, String>
    ): Observable<List<FareMedium>>

    fun getFareMediumContents(
        fareMediumId: String,
        forceRefresh: Boolean
    ): Observable<FareMediumContents>

    fun getFareMediaVisualValidationConfigs(): Observable<FareMediumVisualValidation>

    fun getAllVirtualCardsAsync(): Deferred<BMResponse>

    /**
     * The request body is passed as a prebuilt string, so building and encoding it is the caller's
     * job.
     */
    fun transferVirtualCardAsync(requestBody: String): Deferred<BMResponse>

    /**
     * active is an Int rather than a Boolean, so the accepted values are set by the
     * implementation.
     */
    suspend fun updateFareMediumState(
        fmSerialNumber: String,
        active: Int
    ): Response<Any>

    suspend fun removeFareMedium(
        fmSerialNumber: String
    ): Response<Any>

    suspend fun transferBalance(data: TransferBalanceRequestData): Response<Unit>

    suspend fun transferPass(
        fmSerialNumber: String,
        data: TransferPassRequestData
    ): Response<Unit>

    fun deepLinkPassActivation(
        tallatoSerialNumber: String,
        activation: PostPassActivation
    ): Observable<ResponseBody>

    suspend fun getAutoLoadConfig(): Response<LoadConfig>
}
