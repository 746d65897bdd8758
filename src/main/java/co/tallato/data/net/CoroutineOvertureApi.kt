/*
 * Declares the Retrofit endpoints for fares, fare media, passes, payments and related account
 * data, and each method maps to one HTTP call built from its annotations. Suspend methods return
 * their result directly, while non-suspend methods return a Deferred that the caller awaits. A
 * null Query value is left out of the URL, while Path values are URL-encoded and a null one makes
 * Retrofit throw. Paths with a leading slash resolve from the host root of the base URL, and the
 * others resolve under the base URL's own path. Tag parameters attach a String to the OkHttp
 * request for interceptors, and a null tag attaches nothing.
 */
package co.tallato.data.net

import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.activate_fare.ActivateFareResponse
import co.tallato.domain.model.activate_fare.FareActivationRequestBody
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.credit_pass.CreditPassRequest
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.model.manage.LinkExistingCard
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.model.manage.VirtualCard
import co.tallato.domain.model.notification.NotificationResponse
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.rest.response.AcceptedPaymentsResponse
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import co.tallato.sdk.model.send_pass.SendPassRequest
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest
import co.tallato.sdk.post_body.PostPaymentMethod
import co.tallato.sdk.post_body.PostSearch

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Api to perform Fare Related Operations
 */
interface CoroutineOvertureApi {

    /**
     * calculate discount
     */
    @POST("/v4.0/thirdparty/deep_link/passes/discount_calculation")
    fun discountCalculation(@Body passPriceDetailRequest: DiscountCalculationRequest, @Tag isPrimayTvmFlow: String?): Deferred<BMResponse>

    /**
     * check incomm store list with location
     * @param orderUuid order uuid is a optional field
     */
    @GET("/v4.0/incomm_stores?")
    suspend fun getRetailerWithLocation(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("radius") radius: Double,
        @Query("order_uuid") orderUuid: String?
    ): Response<IncommStoreListResponse>

    /**
     * get information of transaction
     */
    @GET("/orders/transactions")
    suspend fun getTransactionsAsync(
        @Query("faremedia_id") fareMediaId: String,
        @Query("page_index") pageIndex: Int?
    ): Response<TransactionsResponse>

    /**
     * check incomm store list with address
     */
    @GET("/v4.0/incomm_stores?")
    suspend fun getRetailerWithAddress(
        @Query("address") locationString: String?,
        @Query("radius") mileRadius: Double,
        @Query("order_uuid") orderUuid: String?
    ): Response<IncommStoreListResponse>

    /**
     * get peyment method list
     */
    @GET("/v2.0/payment_methods")
    fun getPaymentMethodsAsync(): Deferred<BMResponse>

    /**
     * Get incomm barcode details
     */
    @GET("/v4.0/incomm_barcode/{orderUuid}")
    suspend fun getIncommBarcodeDetails(@Path("orderUuid") orderUuid: String?): Response<IncommBarcodeDetail>

    /**
     * add payment method
     */
    @POST("v2.0/payment_methods")
    fun addV2PaymentMethodAsync(@Body postPaymentMethod: PostPaymentMethod): Deferred<BMResponse>

    /**
     * create wallet
     */
    @POST("/wallet")
    fun createWalletAsync(@Body wallet: Wallet): Deferred<BMResponse>

    /**
     * credit pass
     */
    @POST("/v4.0/passes/credit")
    fun creditPassAsync(@Body passCreditRequest: CreditPassRequest, @Tag isPrimayTvmFlow: String?): Deferred<BMResponse>

    /**
     * validate voucher service
     */
    @PUT("/v3.0/voucher_orders")
    suspend fun redeemVoucherCodeAsync(@Body voucherRedeemRequest: TVMVoucherRedeemRequest): Response<VoucherCodeData>

    /**
     * cancel subscription
     */
    @PUT("/subscriptions/{subscription_uuid}")
    fun cancelSubscriptionsAsync(
        @Path("subscription_uuid") subscriptionId: String,
        @Body body: JsonObject
    ): Deferred<BMResponse>

    /**
     * get list of associated institution account
     */
    @GET("/institution_accounts")
    suspend fun getInstitutionList(@Query("page_index") pageIndex: Int): Response<InstitutionListData>

    /**
     * rest api is pass v4
     */
    @GET("/v4.0/passes")
    fun getTicketHistoryAsync(
        @Query("per_page") perPage: Int,
        @Query("status") status: String
    ): Deferred<BMResponse>

    /**
     * ticket history pagination data getting from this api
     */
    @GET()
    fun getTicketHistoryPaginatedDataAsync(@Url url: String): Deferred<BMResponse>

    /**
     * activate fare
     */

    @POST("/faremedia/{fm_uuid}/fare_activation")
    suspend fun activateFare(@Path("fm_uuid") fareMediumIdentifier: String, @Body fareActivationRequestBody: FareActivationRequestBody): Response<ActivateFareResponse>

    /**check UPass eligibity
     *
     */
    @PUT("/institution_accounts/{institution_account_id}/validate")
    suspend fun checkUPassEligibility(@Path("institution_account_id") institutionAccountId: String, @Body upassEligibilityInputData: UPassEligibilityRequestData): Response<UPassEligibilityResponseData>

    /**search products with optional query parameters
     */
    @POST("/v3.0/product/search")
    suspend fun productSearch(@Body productSearch: PostSearch?, @QueryMap queryParams: Map<String, String> = mutableMapOf()): Response<ProductSearchResponse>

    /**
     * Posts to the same path as productSearch but parses the reply as SearchResponseData. With the
     * default empty QueryMap, nothing is added to the URL.
     */
    @POST("/v3.0/product/search")
    suspend fun getProductFilters(@Body productSearch: PostSearch, @QueryMap queryParams: Map<String, String> = mutableMapOf()): Response<SearchResponseData>

    /**get the fare categories
     */
    @GET("/faremedia/farecategories")
    suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse>

    /**create virtual fare card
     */
    @POST("/faremedia/category_faremedia")
    suspend fun createVirtualCardAsync(@Body virtualCard: VirtualCard): Response<Data>

    /**
     * The request body alone describes the transfer; the path names no fare medium.
     */
    @PUT("/faremedia/balance_transfer")
    suspend fun transferBalance(@Body transferBalanceRequestData: TransferBalanceRequestData): Response<Unit>

    /**
     * Kotlin overload of transferPass. A String plus a TransferPassRequestData picks this one, and
     * two Strings pick the pass-location variant further down.
     */
    @PUT("/faremedia/{fromFareMediumId}/transfer_passes")
    suspend fun transferPass(@Path("fromFareMediumId") fromFareMediumId: String, @Body request: TransferPassRequestData): Response<Unit>

    /**
     * The fare medium id is non-null, so faremedia_id is always in the query.
     */
    @GET("/orders/autoloads")
    suspend fun getAutoLoad(@Query("faremedia_id") fareMediaId: String): Response<FareMediumAutoload>

    /**
     * A null PostAutoload makes Retrofit throw before sending, because Body values must be
     * non-null.
     */
    @POST("/orders/autoloads")
    suspend fun saveAutoLoad(@Body postAutoload: PostAutoload?): Response<Autoload>

    /**
     * Same path as saveAutoLoad; only the PUT verb separates this update from the create.
     */
    @PUT("/orders/autoloads")
    suspend fun updateAutoLoad(@Body postAutoload: PostAutoload?): Response<Autoload>

    /**
     * The fare medium is identified by a query parameter, not by a body.
     */
    @DELETE("/orders/autoloads")
    suspend fun deleteAutoLoad(@Query("faremedia_id") fareMediaId: String): Response<DeleteAutoload>

    @POST("/faremedia/attach_pass")
    suspend fun attachPassToFareMedium(@Body attachPassRequest: AttachPassRequest): Response<AttachPassResponse>

    @GET("/faremedia/virtualcards")
    fun getAllVirtualCardsAsync(): Deferred<BMResponse>

    @POST("/faremedia/add_faremedia_card")
    suspend fun linkExistingCardsAsync(@Body linkPhysicalCard: LinkExistingCard): Response<AddSmartCard>

    @GET("/legacy_passes")
    suspend fun legacyPasses(): Response<UnAttachPassResponse>

    /**
     * A null fareMediaId drops faremedia_id, so the request is just the bare /subscriptions path.
     */
    @GET("/subscriptions")
    fun getSubscriptionsAsync(@Query("faremedia_id") fareMediaId: String?): Deferred<BMResponse>

    /**
     * The Unit body still goes through the body converter; only the path identifies the fare
     * medium.
     */
    @POST("/faremedia/{fareMediumId}/transfer")
    fun transferVirtualCardAsync(
        @Path("fareMediumId") fareMediumId: String,
        @Body body: Unit
    ): Deferred<BMResponse>

    /**
     * The pass UUID is encoded into the path, and the SendPassRequest body carries the rest.
     */
    @POST("/v3.0/passes/{pass_uuid}/sendPass")
    fun sendPassAsync(
        @Path("pass_uuid") passUuid: String,
        @Body sendPassRequest: SendPassRequest
    ): Deferred<BMResponse>

    @GET("/notifications")
    suspend fun getNotifications(): Response<NotificationResponse>

    /**
     * Both path values are nullable here, but Retrofit throws IllegalArgumentException when either
     * one is null at call time.
     */
    @PUT("/passes/{passUuid}/locations/{destination}")
    suspend fun transferPass(@Path("passUuid") passUuid: String?, @Path("destination") destination: String?): Response<TransferPassResponse>

    /**
     * Same endpoint as the suspend transferPass above, but the reply comes back as a raw
     * JsonObject inside a Deferred, not as a model.
     */
    @PUT("/passes/{passUuid}/locations/{destination}")
    fun transferPassAsync(@Path("passUuid") passUuid: String, @Path("destination") destination: String): Deferred<JsonObject>

    @GET("/notification_settings")
    suspend fun getNotificationSettings(): Response<NotificationSettingsResponse>

    @PUT("/notification_permissions")
    suspend fun updateNotificationPermissions(@Body notificationSettingTypes: NotificationSettingTypes): Response<BMResponse>

    @DELETE("/faremedia/delete_physical_card/{fareMediumId}")
    suspend fun removeFareMedia(
        @Path("fareMediumId") fareMediumId: String
    ): Response<Any>

    /**
     * Both path segments come from the caller, so any two-segment path under the host root can be
     * reached. Because Path values are encoded, an action of "a/b" becomes "a%2Fb" and stays one
     * segment.
     */
    @GET("/{action}/{deep_link_attribute_name}")
    suspend fun getFilterNameDetails(
        @Path("action") action: String?,
        @Path("deep_link_attribute_name") deepLinkAttributeName: String?
    ): Response<DeepLinkResults>

    /**
     * Only the string map body describes the state change.
     */
    @PUT("/faremedia/update_state")
    suspend fun updateFareMediaState(
        @Body updateFareMediaStateRequest: Map<String, String>
    ): Response<Any>

    /**
     * A POST with no Body parameter sends an empty body; only the order UUID in the path
     * identifies the order.
     */
    @POST("/v4.0/orders/{order_uuid}/receipt_emails")
    fun resendReceiptAsync(
        @Path("order_uuid") orderId: String
    ): Deferred<BMResponse>

    /**
     * All four values are non-null, so each is always sent. For example, perPage 20 and pageNumber
     * 2 give per_page=20&page=2, followed by sort_by and order.
     */
    @GET("/v4.0/orders")
    fun getReceiptsAsync(
        @Query("per_page") perPage: Int,
        @Query("page") pageNumber: Int,
        @Query("sort_by") sortBy: String,
        @Query("order") sortOrder: String
    ): Deferred<BMResponse>

    /**
     * No leading slash, so this resolves under the base URL's path. A base path of /api/ gives
     * /api/wallet_autoload, not /wallet_autoload.
     */
    @POST("wallet_autoload")
    suspend fun setAutoloadForWallet(
        @Body createWalletAutoload: CreateWalletAutoload
    ): Response<Autoload>

    /**
     * Same relative path and body type as setAutoloadForWallet; PUT makes it an update instead of
     * a create.
     */
    @PUT("wallet_autoload")
    suspend fun updateAutoloadForWallet(
        @Body updateWalletAutoload: CreateWalletAutoload
    ): Response<Autoload>

    /**
     * A null walletUuid leaves wallet_uuid out of the query.
     */
    @GET("wallet_autoload")
    suspend fun getAutoloadForWallet(
        @Query("wallet_uuid") walletUuid: String?
    ): Response<WalletCalendarAutoload>

    /**
     * Like the read above, a null walletUuid removes the only query parameter from this DELETE.
     */
    @DELETE("wallet_autoload")
    suspend fun deleteAutoloadForWallet(
        @Query("wallet_uuid") walletUuid: String?
    ): Response<DeleteAutoload>

    /**
     * Called by NativeAppSupportRemoteEntityStoreImpl with the caller's map unchanged.
     */
    @POST("/v4.0/customer_support_emails")
    @JvmSuppressWildcards
    suspend fun sendAppSupportEmailAsync(@Body body: Map<String, String>): Response<BMResponse>

    /**
     * Each map entry becomes one query parameter, and Retrofit throws if a key or value is null.
     */
    @GET("/fare_type")
    suspend fun getFareEventList(
        @QueryMap params: Map<String, String>
    ): Response<FareEventListResponse>

    /**
     * Overloaded: this form sends no query, and the next form adds each map entry as a query
     * parameter.
     */
    @GET("/wallet/merchant/load_config")
    suspend fun getAutoLoadConfig(): Response<LoadConfig>

    /**
     * An empty map produces the same request as the no-argument overload.
     */
    @GET("/wallet/merchant/load_config")
    suspend fun getAutoLoadConfig(@QueryMap params: Map<String, String>): Response<LoadConfig>

    /**
     * A relative path, resolved under the base URL's path like the wallet autoload calls.
     */
    @GET("security_questions")
    suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse>

    /**
     * Shares its relative path with getSecurityQuestionsOfUser; the verb and the
     * UpdateSecurityQuestion body are the only differences.
     */
    @PUT("users/security_questions")
    suspend fun updateSecurityQuestions(@Body request: UpdateSecurityQuestion): Response<SecurityQuestionsResponse>

    @GET("users/security_questions")
    suspend fun getSecurityQuestionsOfUser(): Response<SecurityQuestionsResponse>

    /**
     * The fare medium id in the path selects whose capping pots are read.
     */
    @GET("/faremedia/{fareMediumId}/fare_cappingpots")
    suspend fun getInitFareCappings(@Path("fareMediumId") fareMediumId: String): Response<InitFareCappingData>

    /**
     * No path or query parameter is sent, so nothing in the request narrows the result.
     */
    @GET("/v4.0/customer/farecappings")
    suspend fun getFareCapping(): Response<FareCappingResponse>

    @GET("/user_photos")
    suspend fun getUserPhoto(): Response<UserPhotoResponse>

    /**
     * A null UserPhoto makes Retrofit throw, because Body values must be non-null.
     */
    @POST("/user_photos")
    suspend fun setUserPhoto(@Body userPhotoRequest: UserPhoto?): Response<UserPhotoResponse>

    /**
     * A null organizationUuid drops the query parameter and sends the bare path.
     */
    @GET("/accepted_payment_methods")
    suspend fun getAcceptedPaymentMethods(@Query("organization_uuid") organizationUuid: String?): Response<AcceptedPaymentsResponse>
}
