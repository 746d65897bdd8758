/*
 * Declares store and checkout calls: product search, promo codes, order creation and purchase,
 * payment, accepted methods, token retrieval and result updates. Only searchProducts suspends; the
 * rest return rx Observables of BMResponse, so callers subscribe to them.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.order.ApplyPromoCode
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.IdealResult
import co.tallato.sdk.post_body.MakePayment
import co.tallato.sdk.post_body.PostSearch
import rx.Observable

interface ProductRepository : Repository {
    fun applyPromoCode(order: ApplyPromoCode?): Observable<BMResponse>

    suspend fun searchProducts(search: PostSearch?, serialNumber: String?): Response<ProductSearchResponse>

    /**
     * The second argument is a plain string map sent alongside the order.
     */
    fun purchaseProducts(params: CreateOrder, paypal: Map<String, String>): Observable<BMResponse>

    fun getAcceptedPaymentMethods(serialNumber: String?): Observable<BMResponse>

    fun createOrder(params: CreateOrder, serialNumber: String?): Observable<BMResponse>

    fun getPayPalToken(): Observable<BMResponse>

    /**
     * gateway is nullable, letting a payment be made without one.
     */
    fun makePayment(invoiceNumber: String, makePayment: MakePayment, gateway: String?): Observable<BMResponse>

    fun updateIdealResult(idealData: IdealResult): Observable<BMResponse>
}
