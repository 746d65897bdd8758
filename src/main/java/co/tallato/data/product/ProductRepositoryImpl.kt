/*
 * Serves product checkout, payment and search requests by handing each call straight to the remote
 * product store and returning its result untouched. The remote store comes from RepositoryImpl as
 * remoteEntityStore. The local store and network manager are only passed up to that base class,
 * and nothing here reads them. Most methods return an rx Observable of BMResponse, while
 * searchProducts is a suspend function that yields a Response directly.
 */
package co.tallato.data.product

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.product.local.ProductsLocalEntityStore
import co.tallato.data.product.remote.ProductsRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.order.ApplyPromoCode
import co.tallato.domain.repository.ProductRepository
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.IdealResult
import co.tallato.sdk.post_body.MakePayment
import co.tallato.sdk.post_body.PostSearch

import rx.Observable

/**
 * The three constructor arguments go only to RepositoryImpl, which exposes the remote store that
 * every override below calls.
 */
class ProductRepositoryImpl(networkManager: NetworkManager,
                            remoteStore: ProductsRemoteEntityStore,
                            localStore: ProductsLocalEntityStore)

    : RepositoryImpl<ProductsRemoteEntityStore, ProductsLocalEntityStore>(networkManager,
        remoteStore,
        localStore),
        ProductRepository {


    override fun applyPromoCode(applyPromoCode: ApplyPromoCode?): Observable<BMResponse> {
        return remoteEntityStore.applyPromoCode(applyPromoCode)
    }

    /**
     * A null childOrganizationUuid is forwarded as null; this class supplies no default for it.
     */
    override fun createOrder(createOrder: CreateOrder, childOrganizationUuid: String?): Observable<BMResponse> {
        return remoteEntityStore.createOrder(createOrder, childOrganizationUuid)
    }

    override fun getAcceptedPaymentMethods(childOrganizationUuid: String?): Observable<BMResponse> {
        return remoteEntityStore.getAcceptedPaymentMethods(childOrganizationUuid)
    }

    override fun getPayPalToken(): Observable<BMResponse> {
        return remoteEntityStore.getPayPalToken()
    }

    override fun makePayment(orderUUID: String, makePayment: MakePayment, childOrganizationUuid: String?): Observable<BMResponse> {
        return remoteEntityStore.makePayment(orderUUID, makePayment, childOrganizationUuid)
    }

    override fun purchaseProducts(createOrder: CreateOrder, queryParameters: Map<String, String>): Observable<BMResponse> {
        return remoteEntityStore.purchaseProducts(createOrder, queryParameters)
    }

    /**
     * Being suspend, this must be called from a coroutine or another suspend function, unlike the
     * Observable-returning methods here.
     */
    override suspend fun searchProducts(search: PostSearch?, childOrganizationUuid: String?): Response<ProductSearchResponse> {
        return remoteEntityStore.searchProducts(search, childOrganizationUuid)
    }

    override fun updateIdealResult(idealResult: IdealResult): Observable<BMResponse> {
        return remoteEntityStore.updateIdealResult(idealResult)
    }

}
