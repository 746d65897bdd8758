/*
 * Implements PaymentsRemoteEntityStore by forwarding each call to one of two APIs inherited from
 * OvertureRestApiStore: restApi for the Observable members and coroutineApi for the Deferred and
 * suspend members. It holds no state beyond what the constructor hands to the superclass. Several
 * Observable calls run the inherited responseTransformer over the BMResponse stream and then
 * unwrap its data field, so subscribers receive Data, while others return the restApi stream
 * unchanged. The coroutine members pass their arguments straight through and return whatever
 * coroutineApi produces.
 */
package co.tallato.data.payments.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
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
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.rest.response.AcceptedPaymentsResponse
import co.tallato.sdk.post_body.PostPaymentMethod
import co.tallato.sdk.post_body.PutDefaultPaymentMethod
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * The three constructor arguments go to OvertureRestApiStore, which exposes the restApi,
 * coroutineApi and responseTransformer used below.
 */
class PaymentsRemoteEntityStoreImpl(
        application: Application, overtureRestApi: OvertureRestApi,
        coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), PaymentsRemoteEntityStore {

    /**
     * Runs the response through responseTransformer first, then maps each BMResponse to its data
     * so the stream matches the Observable<Data> return type.
     */
    override fun addPayPalAccount(jsonObject: JsonObject): Observable<Data> {
        return restApi.addPayPalAccount(jsonObject)
                .compose(responseTransformer)
                .map { response: BMResponse -> response.data }
    }

    /**
     * Returns the restApi Observable directly, with no responseTransformer step, so whatever
     * restApi emits reaches the subscriber as is.
     */
    override fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data> {
        return restApi.addPaymentMethod(postPaymentMethod)
    }

    /**
     * Returns the Deferred without awaiting it, and the caller awaits it to get the BMResponse.
     */
    override fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse> {
        return coroutineApi.addV2PaymentMethodAsync(postPaymentMethod)
    }

    override fun createWalletAsync(wallet: Wallet): Deferred<BMResponse> {
        return coroutineApi.createWalletAsync(wallet)
    }

    override suspend fun deleteAutoloadForWallet(walletUuid: String?): Response<DeleteAutoload> {
        return coroutineApi.deleteAutoloadForWallet(walletUuid)
    }

    override fun deletePayPalAccount(payPalToken: String): Observable<Data> {
        return restApi.deletePayPalAccount(payPalToken)
    }

    /**
     * The transformer is applied here but the BMResponse is not unwrapped, which matches the
     * Observable<BMResponse> return type.
     */
    override fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse> {
        return restApi.deletePaymentMethod(paymentMethodUuid)
                .compose(responseTransformer)
    }

    /**
     * Narrows the interface's nullable Response to a non-null one, which Kotlin allows for an
     * override.
     */
    override suspend fun getAcceptedPaymentMethods(listingId: String?): Response<AcceptedPaymentsResponse> {
        return coroutineApi.getAcceptedPaymentMethods(listingId)
    }

    override suspend fun getAutoLoadConfiguration(filteringMap: Map<String, String>): Response<LoadConfig> {
        return coroutineApi.getAutoLoadConfig(filteringMap)
    }

    override suspend fun getAutoloadForWallet(walletUuid: String?): Response<WalletCalendarAutoload> {
        return coroutineApi.getAutoloadForWallet(walletUuid)
    }

    override suspend fun getIncommBarcodeDetails(walletUuid: String?): Response<IncommBarcodeDetail> {
        return coroutineApi.getIncommBarcodeDetails(walletUuid)
    }

    override suspend fun getIncommRetailerWithAddress(address: String?, radius: Double, limit: String?): Response<IncommStoreListResponse> {
        return coroutineApi.getRetailerWithAddress(address, radius, limit)
    }

    /**
     * Coordinates and radius are passed as given, with no range checks before the request.
     */
    override suspend fun getIncommRetailerWithLocation(latitude: Double, longitude: Double, radius: Double, limit: String?): Response<IncommStoreListResponse> {
        return coroutineApi.getRetailerWithLocation(latitude, longitude, radius, limit)
    }


    override fun getLoadMoneyToWalletConfig(queryParameters: Map<String?, String?>): Observable<Data> {
        return restApi.getLoadMoneyToWalletConfig(queryParameters)
                .compose(responseTransformer)
                .map { response: BMResponse -> response.data }
    }

    /**
     * Delegates to the getPaymentMethodsv2 endpoint and passes the possibly null listingId as is.
     */
    override fun getPaymentMethods(listingId: String?): Observable<Data> {
        return restApi.getPaymentMethodsv2(listingId)
                .compose(responseTransformer)
                .map { response: BMResponse -> response.data }
    }

    /**
     * Returns a non-null Deferred even though the interface allows null.
     */
    override fun getPaymentMethodsAsync(): Deferred<BMResponse?> {
        return coroutineApi.getPaymentMethodsAsync()
    }

    override fun saveDefaultPaymentMethod(putDefaultPaymentMethod: PutDefaultPaymentMethod): Observable<BMResponse> {
        return restApi.saveDefaultPaymentMethod(putDefaultPaymentMethod)
                .compose(responseTransformer)
    }

    /**
     * Set and update forward the same body type to separate coroutineApi calls.
     */
    override suspend fun setAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload> {
        return coroutineApi.setAutoloadForWallet(autoload)
    }

    override suspend fun updateAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload> {
        return coroutineApi.updateAutoloadForWallet(autoload)
    }
    
}
