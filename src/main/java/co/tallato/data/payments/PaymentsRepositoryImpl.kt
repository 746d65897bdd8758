/*
 * Payments repository that fulfils PaymentsRepository by forwarding to the remote entity store
 * held by RepositoryImpl. Calls come in three styles: RxJava Observables for payment methods,
 * PayPal and wallet load configuration; Deferred values for the async creation calls; and suspend
 * functions returning Response for autoload, accepted payment methods and Incomm retailer lookups.
 * Two methods build a query map from optional wallet and fare medium identifiers before calling
 * the store. The rest pass their arguments through unchanged.
 */
package co.tallato.data.payments

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.payments.local.PaymentsLocalEntityStore
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.rest.response.AcceptedPaymentsResponse
import co.tallato.sdk.post_body.PostPaymentMethod
import co.tallato.sdk.post_body.PutDefaultPaymentMethod

import com.google.gson.JsonObject

import java.util.HashMap

import kotlinx.coroutines.Deferred

import rx.Observable

class PaymentsRepositoryImpl(
    networkManager: NetworkManager,
    remoteStore: PaymentsRemoteEntityStore,
    localStore: PaymentsLocalEntityStore
) :
    RepositoryImpl<PaymentsRemoteEntityStore, PaymentsLocalEntityStore>(networkManager,remoteStore, localStore),
    PaymentsRepository {


    override fun saveDefaultPaymentMethod(putDefaultPaymentMethod: PutDefaultPaymentMethod): Observable<BMResponse> =
        remoteEntityStore.saveDefaultPaymentMethod(putDefaultPaymentMethod)

    override fun getPaymentMethods(uuid: String?): Observable<Data> =
        remoteEntityStore.getPaymentMethods(uuid)

    override fun getPaymentMethodsAsync() = remoteEntityStore.getPaymentMethodsAsync() as Deferred<BMResponse>

    override fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data> =
        remoteEntityStore.addPaymentMethod(postPaymentMethod)

    override fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse> =
        remoteEntityStore.addV2PaymentMethodAsync(postPaymentMethod)

    override fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse> =
        remoteEntityStore.deletePaymentMethod(paymentMethodUuid)

    override fun deletePayPalAccount(payPalToken: String): Observable<Data> =
        remoteEntityStore.deletePayPalAccount(payPalToken)

    override fun addPayPalAccount(jsonObject: JsonObject): Observable<Data> =
        remoteEntityStore.addPayPalAccount(jsonObject)

    /**
     * Builds the query parameters for the load-money request, adding each identifier only when it
     * is non-null, so a null identifier never appears as a key.
     */
    override fun getWalletLoadMoneyConfiguration(
        walletUuid: String?,
        fareMediumId: String?
    ): Observable<Data> {
        val map = HashMap<String?, String?>()
        // Example: walletUuid "w1" and fareMediumId null give {wallet_uuid=w1}. If both are null,
        // an empty map is still passed to the store.
        if (walletUuid != null) map["wallet_uuid"] = walletUuid
        if (fareMediumId != null) map["faremedia_id"] = fareMediumId
        return remoteEntityStore.getLoadMoneyToWalletConfig(map)
    }

    override fun createWalletAsync(wallet: Wallet): Deferred<BMResponse> = remoteEntityStore.createWalletAsync(wallet)

    /**
     * Uses the same optional-parameter map as getWalletLoadMoneyConfiguration, but typed
     * HashMap<String, String> because only non-null values are ever inserted. This call suspends
     * and returns a Response instead of an Observable.
     */
    override suspend fun getAutoLoadConfiguration(walletUuid: String?,fareMediumId: String?): Response<LoadConfig> {
        val map = HashMap<String, String>()
        if (walletUuid != null) map["wallet_uuid"] = walletUuid
        // With both identifiers present the map holds two entries, wallet_uuid and faremedia_id.
        if (fareMediumId != null) map["faremedia_id"] = fareMediumId
        return remoteEntityStore.getAutoLoadConfiguration(map)
    }

    /**
     * The !! asserts that the store's result is non-null. A null result throws
     * NullPointerException here instead of reaching the caller.
     */
    override suspend fun getAcceptedPaymentMethods(uuid: String): Response<AcceptedPaymentsResponse> = remoteEntityStore.getAcceptedPaymentMethods(uuid)!!

    override suspend fun getIncommBarcodeDetails(id: String): Response<IncommBarcodeDetail> = remoteEntityStore.getIncommBarcodeDetails(id)

    /**
     * distanceInMiles and maxResults are forwarded as given. maxResults stays a String all the way
     * to the store.
     */
    override suspend fun getIncommRetailerWithAddress(
        address: String,
        distanceInMiles: Double,
        maxResults: String
    ): Response<IncommStoreListResponse> {
        return remoteEntityStore.getIncommRetailerWithAddress(address, distanceInMiles, maxResults)
    }

    /**
     * Coordinate-based counterpart of the address lookup; latitude and longitude go to the store
     * unchanged.
     */
    override suspend fun getIncommRetailerWithLocation(
        latitude: Double,
        longitude: Double,
        distanceInMiles: Double,
        maxResults: String
    ): Response<IncommStoreListResponse> {
        return remoteEntityStore.getIncommRetailerWithLocation(latitude, longitude, distanceInMiles, maxResults)
    }

    /**
     * Autoload calls for a single wallet: get and delete take its uuid, while set and update both
     * send a CreateWalletAutoload and get back an Autoload.
     */
    override suspend fun getAutoloadForWallet(walletUuid: String): Response<WalletCalendarAutoload> = remoteEntityStore.getAutoloadForWallet(walletUuid)

    override suspend fun setAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload> = remoteEntityStore.setAutoloadForWallet(autoload)

    override suspend fun deleteAutoloadForWallet(walletUuid: String): Response<DeleteAutoload> = remoteEntityStore.deleteAutoloadForWallet(walletUuid)

    override suspend fun updateAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload> = remoteEntityStore.updateAutoloadForWallet(autoload)

}
