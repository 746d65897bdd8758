package co.tallato.data.fare_medium.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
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

/**
 * FareMedium specific Remote data operations
 *
 * Index
 * A. Get All Fare Mediums
 *
 * B. Remove Fare Medium
 *
 * C. Update Fare Medium State
 *
 * D. Get Fare Medium Contents config
 *
 * E. Get Fare Medium Visual Validation Configurations
 *
 * F. Get auto load config
 *
 * G. Transfer Fare Medium balance
 *
 * H. Transfer Fare Medium pass
 *
 * I. Activating a pass
 *
 * J. Getting all the Virtual Card of a user
 *
 * K. Transferring a virtual card balance of a user
 *
 * */
interface FareMediumRemoteEntityStore : RemoteEntityStore {
    // A
    /**
     * Gets all the Fare Mediums
     * NOTE: Use observable
     * */
    fun getFareMediums(queryParameters : Map<String, String> = mapOf()): Observable<List<FareMedium>>

    // B
    /**
     * Removes the Fare Medium
     * NOTE: Use coroutines
     * */
    suspend fun removeFareMedium(fareMediumUuid: String): Response<Any>

    // C
    /**
     * Updates the Fare Medium State
     * NOTE: Use coroutines
     * */
    suspend fun updateFareMediumState(fareMediumUuid: String, state: Int): Response<Any>

    // D
    /**
     * Get fare medium contents
     * NOTE: Use observable
     * */
    fun getFareMediumContents(fareMediumUuid: String): Observable<FareMediumContents>

    // E
    /**
     * Get Fare Medium Visual Validation Configurations
     * NOTE: Use observable
     * */
    fun getFareMediaVisualValidationConfigs(): Observable<FareMediumVisualValidation>

    // F
    /**
     * Getting auto loading config of the Fare Medium
     * NOTE: Using coroutine
     */
    suspend fun getAutoLoadConfig(): Response<LoadConfig>

    // G
    /**
     * Transferring balance of a Fare Medium to another
     * NOTE: Using coroutine
     * */
    suspend fun transferBalance(requestData: TransferBalanceRequestData): Response<Unit>

    // H
    /**
     * Transferring pass of a Fare medium
     * NOTE: Using coroutine
     *
     * @uuid is of the pass
     * @data is the post data
     * */
    suspend fun transferPass(uuid: String, data: TransferPassRequestData): Response<Unit>

    // I
    /**
     * Activates a pass
     * NOTE: Using observable
     *
     * @passUuid is of the pass
     * @postPassActivation is the post data
     * */
    fun deepLinkPassActivation(passUuid: String, postPassActivation: PostPassActivation): Observable<ResponseBody>

    // J
    /**
     * Gets all the virtual cards associated with the user
     * NOTE: Using coroutine
     * */
    fun getAllVirtualCardsAsync(): Deferred<BMResponse>

    // K
    /**
     * Transfer a virtual card balance to a user
     * NOTE: Using coroutine
     * */
    fun transferVirtualCardAsync(fareMediumId : String): Deferred<BMResponse>
}
