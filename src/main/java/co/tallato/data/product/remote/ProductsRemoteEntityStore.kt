/*
 * Contract for the remote checkout, payment and search calls that the product repository forwards
 * to, each taking the request bodies and ids the API needs.
 */
package co.tallato.data.product.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.order.ApplyPromoCode
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.IdealResult
import co.tallato.sdk.post_body.MakePayment
import co.tallato.sdk.post_body.PostSearch

import rx.Observable

interface ProductsRemoteEntityStore : RemoteEntityStore {

    fun applyPromoCode(applyPromoCode: ApplyPromoCode?): Observable<BMResponse>

    /**
     * childOrganizationUuid may be null here and in the other methods that take it.
     */
    fun createOrder(createOrder: CreateOrder, childOrganizationUuid: String?): Observable<BMResponse>

    fun getAcceptedPaymentMethods(childOrganizationUuid: String?): Observable<BMResponse>

    fun getPayPalToken(): Observable<BMResponse>

    fun makePayment(orderUUID: String, makePayment: MakePayment, childOrganizationUuid: String?): Observable<BMResponse>

    fun purchaseProducts(createOrder: CreateOrder, queryParameters: Map<String, String>): Observable<BMResponse>

    /**
     * The only suspend member: it returns a Response rather than an Observable, so it runs inside
     * a coroutine.
     */
    suspend fun searchProducts(productSearchBody: PostSearch?, childOrganizationUuid: String?): Response<ProductSearchResponse>

    fun updateIdealResult(idealResult: IdealResult): Observable<BMResponse>

}
