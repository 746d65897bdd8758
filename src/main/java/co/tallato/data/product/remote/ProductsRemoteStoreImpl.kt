/*
 * Implements the remote product operations over two API clients: OvertureRestApi for the
 * Observable-based calls and CoroutineOvertureApi for product search. Most Observable calls pass
 * through the responseTransformer inherited from OvertureRestApiStore before they reach the
 * caller. Search picks between two overloads of productSearch, depending on whether a child
 * organization id is given.
 */
package co.tallato.data.product.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.order.ApplyPromoCode
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.IdealResult
import co.tallato.sdk.post_body.MakePayment
import co.tallato.sdk.post_body.PostSearch

import rx.Observable

/**
 * The API clients are kept as private fields here and are also handed to OvertureRestApiStore,
 * which supplies responseTransformer.
 */
class ProductsRemoteStoreImpl(application: Application,
                              private val overtureRestApi: OvertureRestApi,
                              private val coroutineOvertureApi: CoroutineOvertureApi)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), ProductsRemoteEntityStore {

    override fun applyPromoCode(applyPromoCode: ApplyPromoCode?): Observable<BMResponse> {
        return overtureRestApi.applyPromoCode(applyPromoCode)
                .compose(responseTransformer)
    }

    override fun createOrder(createOrder: CreateOrder, childOrganizationUuid: String?): Observable<BMResponse> {
        return overtureRestApi.createOrder(createOrder, childOrganizationUuid)
                .compose(responseTransformer)
                .compose(responseTransformer)
    }

    /**
     * Unlike most methods here, this returns the API Observable without applying
     * responseTransformer.
     */
    override fun getAcceptedPaymentMethods(childOrganizationUuid: String?): Observable<BMResponse> {
        return overtureRestApi.getAcceptedPaymentMethods(childOrganizationUuid)
    }

    override fun getPayPalToken(): Observable<BMResponse> {
        return overtureRestApi.getPayPalClientToken().compose(responseTransformer)
    }

    override fun makePayment(orderUUID: String, makePayment: MakePayment, childOrganizationUuid: String?): Observable<BMResponse> {
        return overtureRestApi.makePayment(orderUUID, makePayment, childOrganizationUuid).compose(responseTransformer)
    }

    override fun purchaseProducts(createOrder: CreateOrder, queryParameters: Map<String, String>): Observable<BMResponse> {
        // queryParameters is passed to postPurchaseOrder exactly as given.
        return overtureRestApi.postPurchaseOrder(createOrder, queryParameters).compose(responseTransformer)
    }

    /**
     * A non-null childOrganizationUuid is sent as a one-entry map, so the id "abc" yields
     * {child_organization_uuid=abc}. A null id calls the overload that takes only the search body.
     */
    override suspend fun searchProducts(productSearchBody: PostSearch?, childOrganizationUuid: String?): Response<ProductSearchResponse> {
        return childOrganizationUuid?.let { id ->
            coroutineOvertureApi.productSearch(productSearchBody, hashMapOf("child_organization_uuid" to id))
        } ?: run {
            coroutineOvertureApi.productSearch(productSearchBody)
        }
    }

    /**
     * This is also returned without responseTransformer, just as the API produced it.
     */
    override fun updateIdealResult(idealResult: IdealResult): Observable<BMResponse> {
        return overtureRestApi.updateIdealResult(idealResult)
    }

}
