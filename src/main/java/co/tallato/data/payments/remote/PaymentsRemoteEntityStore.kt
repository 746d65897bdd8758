/*
 * Declares the remote operations for payment methods, PayPal accounts, wallets, wallet autoload
 * and Incomm barcode and retailer lookups. It mixes three call styles: RxJava Observables,
 * Deferred values the caller must await, and suspend functions that return Response wrappers. It
 * extends RemoteEntityStore, and PaymentsRemoteEntityStoreImpl supplies every member by forwarding
 * to the network APIs.
 */
package co.tallato.data.payments.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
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
import retrofit2.http.QueryMap
import rx.Observable

interface PaymentsRemoteEntityStore : RemoteEntityStore {

    fun addPayPalAccount(jsonObject: JsonObject): Observable<Data>

    fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data>

    fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse>

    fun createWalletAsync(wallet: Wallet): Deferred<BMResponse>

    suspend fun deleteAutoloadForWallet(walletUuid: String?): Response<DeleteAutoload>

    fun deletePayPalAccount(payPalToken: String): Observable<Data>

    fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse>

    /**
     * The declared return is nullable, but an implementation may narrow it, as
     * PaymentsRemoteEntityStoreImpl does by returning a non-null Response.
     */
    suspend fun getAcceptedPaymentMethods(listingId: String?): Response<AcceptedPaymentsResponse>?

    suspend fun getAutoLoadConfiguration(@QueryMap filteringMap: Map<String, String>): Response<LoadConfig>

    suspend fun getAutoloadForWallet(walletUuid: String?): Response<WalletCalendarAutoload>

    suspend fun getIncommBarcodeDetails(walletUuid: String?): Response<IncommBarcodeDetail>

    /**
     * Both retailer searches share the radius and limit arguments, and limit is passed as a
     * nullable string rather than a number.
     */
    suspend fun getIncommRetailerWithAddress(
        address: String?,
        radius: Double,
        limit: String?
    ): Response<IncommStoreListResponse>

    suspend fun getIncommRetailerWithLocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        limit: String?
    ): Response<IncommStoreListResponse>

    /**
     * Unlike getAutoLoadConfiguration, this query map lets both keys and values be null.
     */
    fun getLoadMoneyToWalletConfig(@QueryMap queryParameters: Map<String?, String?>): Observable<Data>
    fun getPaymentMethods(listingId: String?): Observable<Data>
    /**
     * Both the Deferred and its result are declared nullable, so callers must handle null at each
     * level.
     */
    fun getPaymentMethodsAsync(): Deferred<BMResponse?>?
    fun saveDefaultPaymentMethod(putDefaultPaymentMethod: PutDefaultPaymentMethod): Observable<BMResponse>
    /**
     * Set and update take the same CreateWalletAutoload body and both return the resulting
     * Autoload.
     */
    suspend fun setAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload>
    suspend fun updateAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload>
}
