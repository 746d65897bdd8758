/*
 * Declares payment method and wallet calls: listing, adding, defaulting and deleting payment
 * methods and accounts, wallet creation, load configuration, accepted methods, barcode and
 * retailer lookups, and wallet auto-load management. It mixes three call styles: awaited
 * Deferreds, rx Observables and suspending Response calls. Each caller must follow the style of
 * the method it uses.
 */
package co.tallato.domain.repository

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

interface PaymentsRepository : Repository {
    fun getPaymentMethodsAsync(): Deferred<BMResponse>

    /**
     * Both arguments are nullable strings; includeGiftCards is passed as a String, not a Boolean.
     */
    fun getWalletLoadMoneyConfiguration(
            currencyCode: String?,
            includeGiftCards: String?
    ): Observable<Data>

    fun saveDefaultPaymentMethod(putDefaultPaymentMethodPayload: PutDefaultPaymentMethod): Observable<BMResponse>

    fun addV2PaymentMethodAsync(paymentMethodPayload: PostPaymentMethod): Deferred<BMResponse>

    fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data>

    /**
     * Takes an untyped Gson JsonObject, so the payload shape is the caller's job.
     */
    fun addPayPalAccount(postPayPalAccount: JsonObject): Observable<Data>

    fun deletePaymentMethod(paymentMethodIdentifier: String): Observable<BMResponse>

    fun createWalletAsync(wallet: Wallet): Deferred<BMResponse>

    fun deletePayPalAccount(paymentMethodIdentifier: String): Observable<Data>

    fun getPaymentMethods(includeGiftCards: String?): Observable<Data>

    suspend fun getAcceptedPaymentMethods(currencyCode: String): Response<AcceptedPaymentsResponse>

    suspend fun getIncommBarcodeDetails(invoiceId: String): Response<IncommBarcodeDetail>

    /**
     * Retailer search comes in two forms, by postal code or by coordinates, and each takes a
     * radius and a product name.
     */
    suspend fun getIncommRetailerWithAddress(
        postalCode: String,
        radius: Double,
        productName: String
    ): Response<IncommStoreListResponse>

    suspend fun getIncommRetailerWithLocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        productName: String
    ): Response<IncommStoreListResponse>

    /**
     * Both ids are nullable, so a configuration may be requested without a fare medium or a
     * currency.
     */
    suspend fun getAutoLoadConfiguration(
        fareMediumId: String?,
        currencyCode: String?
    ): Response<LoadConfig>

    suspend fun setAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload>

    /**
     * Wallet auto-loads are keyed by wallet serial id for read and delete, while set and update
     * take a CreateWalletAutoload.
     */
    suspend fun getAutoloadForWallet(
        walletSerialId: String
    ): Response<WalletCalendarAutoload>

    suspend fun updateAutoloadForWallet(autoload: CreateWalletAutoload): Response<Autoload>

    suspend fun deleteAutoloadForWallet(walletSerialId: String): Response<DeleteAutoload>
}
