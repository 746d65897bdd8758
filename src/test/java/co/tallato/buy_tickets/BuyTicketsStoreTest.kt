package co.tallato.buy_tickets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.tallato.sam.R
import co.tallato.stub.backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyTicketsStoreTest {

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheStandIn() {
            backend = BackendStandIn.start(0)
            System.setProperty("tallato.backend.url", backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIn() {
            System.clearProperty("tallato.backend.url")
            backend.stop()
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theStoreListsTheCatalogueProductsAndAddsOneToTheCart() {
        val activity = Robolectric.buildActivity(BuyTicketsActivity::class.java).setup().get()
        var products: BuyTicketFragment? = null
        val end = System.currentTimeMillis() + 10_000
        while ((products?.binding?.recyclerView?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            products = activity.supportFragmentManager.fragments.filterIsInstance<BuyTicketFragment>().firstOrNull()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val list = products!!.binding.recyclerView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertTrue(texts(activity.window.decorView).toString(), "Bus Single Ride" in texts(list))

        val countBefore = activity.findViewById<TextView>(R.id.cartCountTextView)
        assertEquals(View.GONE, countBefore.visibility)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bus Single Ride" in texts(it) }
        row.findViewById<View>(R.id.addToCartButton).performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val cart = products.viewModel.getCartItems()
        assertEquals(listOf("Bus Single Ride" to 1), cart.map { it.name to it.quantity })
        val count = activity.findViewById<TextView>(R.id.cartCountTextView)
        assertEquals("1" to View.VISIBLE, count.text.toString() to count.visibility)
    }
}
