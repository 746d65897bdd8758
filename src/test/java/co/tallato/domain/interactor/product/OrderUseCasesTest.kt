/*
 * Tests how purchase request values become order and payment bodies, and how the card purchase and
 * purchase order use cases chain repository calls with a pass reload. FakeProductRepository logs
 * each call as a string and answers with fixed order ids. FakeNetwork overrides getAvailablePasses
 * to log the requested page and answers with empty cloud passes or an SDK error. All schedulers
 * are immediate, so most chains run inside subscribe. The card purchase test seeds and then checks
 * the shared PassCacheManager singleton.
 */
package co.tallato.domain.interactor.product

import android.app.Application
import android.content.Context
import co.tallato.domain.error.TallatoException
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.product.order.CreateOrderUseCase
import co.tallato.domain.interactor.product.order.MakePaymentUseCase
import co.tallato.domain.interactor.product.order.PurchaseRequestValues
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.order.ApplyPromoCode
import co.tallato.domain.repository.ProductRepository
import co.tallato.domain.response
import co.tallato.sdk.BMErrors
import co.tallato.sdk.GetAvailablePasses
import co.tallato.sdk.Passes
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.sdk.passcache.PassCacheManager
import co.tallato.sdk.post_body.CreateOrder
import co.tallato.sdk.post_body.IdealResult
import co.tallato.sdk.post_body.MakePayment
import co.tallato.sdk.post_body.PaymentTypes
import co.tallato.sdk.post_body.PostSearch
import co.tallato.sdk.post_body.StoredValue
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Observable
import rx.observers.TestSubscriber
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderUseCasesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A scheduler, not a time: immediate runs each step on the calling thread.
     */
    private val now = Schedulers.immediate()
    /**
     * Quantity 2 at 250 each, which order items must carry as qty and price.
     */
    private val product = Gson().fromJson("""{"uuid":"p-1","sale_price":250,"quantity":2}""", EntityResult::class.java)

    /**
     * Only uuid and amount matter to the assertions; the other card fields are fixed.
     */
    private fun card(uuid: String, amount: Int) = Card(uuid = uuid, nickname = "", typeId = 1, typeName = null, lastFour = "4242",
        expirationDate = "12/30", cvv = "123", accepted = true, isCommuterBenefitCard = false, amount = amount)

    private class FakeProductRepository : ProductRepository {
        val calls = mutableListOf<String>()
        // No errors by default, so payment succeeds unless a test sets this.
        var payment: BMResponse = BMResponse()
        override fun createOrder(params: CreateOrder, serialNumber: String?): Observable<BMResponse> {
            calls += "create ${params.paymentType} $serialNumber"
            // Always answers o-7, which the payment step must then receive as its invoice number.
            return Observable.just(response("""{"order_uuid":"o-7"}"""))
        }
        override fun makePayment(invoiceNumber: String, makePayment: MakePayment, gateway: String?): Observable<BMResponse> {
            calls += "pay $invoiceNumber ${makePayment.paymentType} $gateway"
            return Observable.just(payment)
        }
        override fun purchaseProducts(params: CreateOrder, paypal: Map<String, String>): Observable<BMResponse> {
            calls += "purchase ${params.paymentType}"
            // Answers o-8, which the purchase order test expects as its emitted order uuid.
            return Observable.just(response("""{"order_uuid":"o-8"}"""))
        }
        override fun register(useCase: UseCase<*, *, *>?) {}
        override fun unregister(useCase: UseCase<*, *, *>?) {}

        override fun applyPromoCode(order: ApplyPromoCode?): Observable<BMResponse> = TODO()
        override suspend fun searchProducts(search: PostSearch?, serialNumber: String?): Response<ProductSearchResponse> = TODO()
        override fun getAcceptedPaymentMethods(serialNumber: String?): Observable<BMResponse> = TODO()
        override fun getPayPalToken(): Observable<BMResponse> = TODO()
        override fun updateIdealResult(idealData: IdealResult): Observable<BMResponse> = TODO()
    }

    /** Answers the pass reload with cloud passes, or with the given SDK error. */
    private class FakeNetwork(context: Context, val error: co.tallato.sdk.BMError? = null) : BMNetwork(context, null, "") {
        /**
         * Pages requested, in order, to show which reload ran and whether one ran at all.
         */
        val pages = mutableListOf<String>()
        override fun getAvailablePasses(context: Context, callback: GetAvailablePasses.GetPassesCallback, page: String, perPage: String, locale: String) {
            pages += page
            if (error == null) callback.onCloudPasses(Passes(arrayListOf(), arrayListOf()))
            else callback.onError(BMErrors(arrayListOf(error)))
        }
    }

    @Test
    fun purchaseOrderBodyChoosesPaymentsMerchantAndStoredValue() {
        // Two cards, 300 and 200, making up the total of 500: both become payments in that order
        // and the type is STORED_CARD.
        val split = PurchaseOrderRequestValues(listOf(product), null, false, card("c-1", 300), card("sv-1", 200), 500,
            "t", 0, 1.0, 2.0, null, null, null, null, null, null, true, null, "m-x").createOrder
        assertEquals(PaymentTypes.STORED_CARD.toString(), split.paymentType)
        assertEquals(listOf("c-1" to 300, "sv-1" to 200), split.payments.map { it.cardUuid to it.amount })
        assertEquals(listOf(Triple("p-1", 2, 250)), split.items!!.map { Triple(it.productUuid, it.qty, it.price) })
        // With no wallet, the merchant gid given last is used.
        assertEquals("m-x", split.merchantGid)

        val wallet = Wallet(merchantGid = "m-w", uuid = "w-1")
        // A wallet and no cards gives STORED_VALUE.
        val byWallet = PurchaseOrderRequestValues(listOf(product), null, false, null, null, 500,
            "t", 1, 0.0, 0.0, null, null, null, wallet, null, null, true, null, "m-x").createOrder
        assertEquals(PaymentTypes.STORED_VALUE.toString(), byWallet.paymentType)
        assertEquals("w-1", byWallet.payments.single().walletUuid)
        // The wallet's merchant gid m-w takes precedence over the m-x passed in.
        assertEquals("m-w", byWallet.merchantGid)

        // Total 0 with a fare medium fm-1 and a wallet uuid w-9.
        val freeReload = PurchaseOrderRequestValues(listOf(product), "fm-1", true, null, null, 0,
            "t", 0, 0.0, 0.0, null, null, null, null, null, null, false, "w-9", null).createOrder
        // A zero total pays nothing, so the type is NA and the stored value is fm-1 with 0.
        assertEquals(PaymentTypes.NA.toString(), freeReload.paymentType)
        assertEquals(StoredValue("fm-1", 0), freeReload.storedValue)
        assertEquals(false, freeReload.saveToDevice)
        // Each item carries w-9 as the wallet being reloaded.
        assertEquals(listOf("w-9"), freeReload.items!!.map { it.reloadingWalletUuid })
    }

    @Test
    fun purchaseRequestBodiesMirrorThePaymentTypeAndOnlyPaymentItemsCapture() {
        // Wallet only, so both the order and the payment body are STORED_VALUE.
        val values = PurchaseRequestValues(listOf(product), null, null, null, null, null, null, 500, "t", 0, 0.0, 0.0,
            null, null, Wallet(uuid = "w-1"), null, null, null, "ds-1", true, "ref", true, "m")
        assertEquals(PaymentTypes.STORED_VALUE.toString(), values.createOrder.paymentType)
        assertEquals(PaymentTypes.STORED_VALUE.toString(), values.makePayment.paymentType)
        assertEquals(listOf(null), values.createOrder.items!!.map { it.action })
        // Order items carry no action; only payment items are marked capture.
        assertEquals(listOf("capture"), values.makePayment.items.map { it.action })

        // Total 0 with no payment source gives NA in both bodies.
        val free = PurchaseRequestValues(listOf(product), null, null, null, null, null, null, 0, "t", 0, 0.0, 0.0,
            null, null, null, null, null, null, null, false, "ref", false, "m")
        assertEquals(PaymentTypes.NA.toString(), free.createOrder.paymentType)
        assertEquals(PaymentTypes.NA.toString(), free.makePayment.paymentType)
    }

    /**
     * The same repository backs the create and pay use cases, so calls logs both steps in order.
     * The card amount is 0, and ref-3 is the reference passed through to both steps.
     */
    private fun cardPurchase(repo: ProductRepository, network: BMNetwork): TestSubscriber<Boolean> {
        val useCase = CardPurchaseUseCase(repo, now, now, app, CreateOrderUseCase(repo, now, now, app),
            MakePaymentUseCase(repo, now, now, app), network)
        val values = PurchaseRequestValues(listOf(product), card("c-1", 0), null, null, null, null, null, 500, "t", 0, 0.0, 0.0,
            null, null, null, null, null, null, null, false, "ref-3", true, "m")
        return TestSubscriber<Boolean>().also { useCase.getObservable(values).subscribe(it) }
    }

    @Test
    fun cardPurchaseCreatesThenPaysTheOrderAndEndsOnFreshPasses() {
        val repo = FakeProductRepository()
        val network = FakeNetwork(app)
        // Seeded so the test can observe that the purchase empties the cache.
        PassCacheManager.get().cacheCloudPasses(Passes(arrayListOf(), arrayListOf()))

        cardPurchase(repo, network).apply { assertValue(true); assertCompleted() }
        // The payment uses o-7 from the created order as its invoice number, and ref-3 reaches
        // both calls.
        assertEquals(listOf("create STORED_CARD ref-3", "pay o-7 STORED_CARD ref-3"), repo.calls)
        // After paying, exactly one reload runs, for the "available" page.
        assertEquals(listOf("available"), network.pages)
        // The cached cloud passes are cleared by the end of the purchase.
        assertNull(PassCacheManager.get().cloudPasses())
    }

    @Test
    fun cardPurchaseFailsOnThePaymentsFirstErrorOrOnThePassReloadError() {
        // Of the two payment errors, only the first, 402, becomes the TallatoException.
        val declined = FakeProductRepository().apply { payment = response(null, BMError(402, "declined"), BMError(1, "other")) }
        val network = FakeNetwork(app)
        val paid = cardPurchase(declined, network)
        val error = paid.onErrorEvents.single() as TallatoException
        assertEquals(402 to "declined", error.statusCode to error.message)
        // A failed payment stops the chain before any pass reload.
        assertEquals(emptyList<String>(), network.pages)

        // Payment succeeds, but the reload's SDK error, code 5, ends the chain as a
        // TallatoException.
        val reload = cardPurchase(FakeProductRepository(), FakeNetwork(app, co.tallato.sdk.BMError(5, "no passes")))
        assertEquals(5, (reload.onErrorEvents.single() as TallatoException).statusCode)
    }

    @Test
    fun purchaseOrderEmitsTheOrderDataOnceUsablePassesAreReloaded() {
        val repo = FakeProductRepository()
        val network = FakeNetwork(app)
        val values = PurchaseOrderRequestValues(listOf(product), null, false, card("c-1", 0), null, 500,
            "t", 0, 0.0, 0.0, null, null, null, null, null, null, true, null, "m")
        val result = TestSubscriber<Data>()
        PurchaseOrderUseCase(repo, now, now, app, network).getObservable(values).subscribe(result)
        // Waits at most five seconds for completion or an error.
        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        // The single emission is the Data from purchaseProducts, carrying o-8.
        assertEquals("o-8", result.onNextEvents.single().orderUuid)
        assertEquals(listOf("purchase STORED_CARD"), repo.calls)
        // This use case reloads the "usable" page, where the card purchase reloads "available".
        assertEquals(listOf("usable"), network.pages)
    }
}
