/*
 * Places two paid orders at the backend, one for two single rides and one for a day pass, then
 * opens purchase history from the More menu. It checks that each row shows its product name and
 * quantity, and that tapping the single-ride row opens a receipt with that order's items, a price
 * and its reference number.
 */
package co.tallato.purchase_history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.menu.openMoreMenu
import co.tallato.receipt.ReceiptActivity
import co.tallato.sam.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderHistoryJobTest : StandInTest() {

    /**
     * Restores declined charges for whichever test runs next.
     */
    @After fun backToUnpaidCharges() = backend.setChargesPaid(false)

    @Test
    fun theHistoryListsBothOrdersWithTheirNamesAndCountsAndOpensAReceipt() {
        val token = signIn("history@example.com")
        val card = call("POST", "v2.0/payment_methods", "Bearer $token", """{"card":{"card_number":"4111111111111111",
            "expiration_month":"12","expiration_year":"2030","cvv":"123"}}""").get("card_uuid").asString
        backend.setChargesPaid(true)
        // Reference numbers keep the order of this list: index 0 is the two single rides.
        val numbers = listOf("prd-bus-single-adult" to 2, "prd-bus-day-adult" to 1).map { (product, qty) ->
            call("POST", "orders", "Bearer $token", """{"items":[{"product_uuid":"$product","qty":$qty}],"payments":[{"card_uuid":"$card"}]}""")
                .getAsJsonObject("order")["reference_number"].asString
        }

        val intent = clickRow(openMoreMenu(), "Purchase history")
        assertEquals(OrderHistoryActivity::class.java.name, intent.component?.className)
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.orderHistoryRecView)
        // A lambda, so each call rereads the list's current children; other rows are ignored.
        val rows = { (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { "Bus Day Pass" in it || "Bus Single Ride" in it } }
        idleUntil(history) { rows().size == 2 }
        // For each row only the name and the count ending in x are kept, as sets, so neither row
        // order nor text order matters.
        val shown = rows().map { it.filter { t -> t.startsWith("Bus") || t.endsWith("x") }.toSet() }.toSet()
        assertEquals(setOf(setOf("Bus Single Ride", "2x"), setOf("Bus Day Pass", "1x")), shown)

        var row = find(list, "Bus Single Ride")!!
        // Climbs from the name text to the ancestor that holds the click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(ReceiptActivity::class.java.name, opened.component?.className)
        val receipt = Robolectric.buildActivity(ReceiptActivity::class.java, opened).setup().get()
        idleUntil(receipt) { "Bus Single Ride" in texts(receipt.window.decorView) }
        val lines = texts(receipt.window.decorView)
        // The receipt's order number is formatted from the first order's reference.
        assertTrue(lines.toString(), lines.containsAll(listOf("Bus Single Ride", "2x", "$5.00",
            receipt.getString(R.string.receipt_order_number_format, numbers[0]))))
    }
}
