/*
 * Follows the pay-in-cash path from a receipt to a store's barcode. An order is placed on the
 * backend through call, parsed with Gson and handed to the receipt screen. Its pay-at-store button
 * opens the store search, and a store row opens that store's details with the barcode. Each screen
 * is built from the intent the one before it started, read with shadowOf(...).nextStartedActivity.
 * What a screen shows is checked against the backend's own answers, such as the barcode's account
 * number. A second test recreates the store search and counts its distance choices again.
 */
package co.tallato.incomm

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.helpers.GsonFactory
import co.tallato.incomm.retailer_details.RetailerDetailsActivity
import co.tallato.receipt.ReceiptActivity
import co.tallato.sam.R
import co.tallato.sdk.model.common.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RetailersJobTest : StandInTest() {

    @Test
    fun fromAReceiptAwaitingCashTheRiderFindsAStoreAndGetsTheBarcode() {
        val token = signIn("cash@example.com")
        val placed = call("POST", "orders", "Bearer $token",
            """{"items":[{"product_uuid":"prd-bus-day-adult","qty":1}],"payment_type":"INCOMM"}""")
        val order = GsonFactory.getGson().fromJson(placed.get("order"), Order::class.java)
        // The order travels as the "Receipt" extra, so the receipt screen starts from the same
        // order the backend holds.
        val toReceipt = Intent(RuntimeEnvironment.getApplication(), ReceiptActivity::class.java).putExtra("Receipt", order)
        val receipt = Robolectric.buildActivity(ReceiptActivity::class.java, toReceipt).setup().get()
        val payAtStore = receipt.findViewById<View>(R.id.receiptCompleteTransactionButton)
        idleUntil(receipt) { payAtStore.visibility == View.VISIBLE }
        payAtStore.performClick()
        // The store search may be started some time after the click, so the test waits until a
        // started activity can be peeked before taking it.
        idleUntil(receipt) { shadowOf(receipt).peekNextStartedActivity() != null }
        val toStores = shadowOf(receipt).nextStartedActivity
        assertEquals(SelectRetailerActivity::class.java.name, toStores.component?.className)
        // Once the store search has opened, the receipt must keep its button shown and its
        // progress bar gone.
        assertEquals(View.VISIBLE, payAtStore.visibility)
        assertEquals(View.GONE, receipt.findViewById<View>(R.id.barcodeDetailProgressBar).visibility)
        val stores = Robolectric.buildActivity(SelectRetailerActivity::class.java, toStores).setup().get()
        // The first search, by the default zip code, finds nothing here; then the rider searches by theirs.
        idleUntil(stores) { find(stores.window.decorView, stores.getString(R.string.incomm_no_result_found)) != null }
        stores.findViewById<EditText>(R.id.zipCodeEditTextLayout).setText("62701")
        stores.findViewById<View>(R.id.searchRetailerButton).performClick()
        // The stores within the default 5 miles of that zip code, each row with its distance.
        val near = listOf("Corner Market" to "0.3 mi", "City Pharmacy" to "2.6 mi", "Westside Grocery" to "3.0 mi")
        val list = stores.findViewById<RecyclerView>(R.id.retailersListRecyclerView)
        idleUntil(stores) { list.childCount == 3 }
        // texts gives each row's texts in order, and the first two are compared as name and
        // distance, in the order the list shows them.
        assertEquals(near, (0 until list.childCount).map { texts(list.getChildAt(it)) }.map { it[0] to it[1] })
        assertNull(find(stores.window.decorView, "Highway Fuel"))
        var row = find(stores.window.decorView, "Corner Market")!!
        // find returns the text view, but the click listener sits on an enclosing row, so the loop
        // climbs parents until one has a listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // This is read without a wait, so the row's click must start the details screen at once.
        val toDetails = shadowOf(stores).nextStartedActivity
        assertEquals(RetailerDetailsActivity::class.java.name, toDetails.component?.className)
        val details = Robolectric.buildActivity(RetailerDetailsActivity::class.java, toDetails).setup().get()
        val barcode = details.findViewById<ImageView>(R.id.barcodeImageView)
        // The barcode counts as drawn once the image view holds a bitmap.
        idleUntil(details) { barcode.drawable is BitmapDrawable }
        // The number under the barcode must equal the account number the backend returns for this
        // order's uuid.
        val account = call("GET", "v4.0/incomm_barcode/${order.uuid}", "Bearer $token").get("account_number").asString
        assertEquals(account, details.findViewById<TextView>(R.id.barcodeNumberTextView).text.toString())
        assertTrue(texts(details.window.decorView).toString(), "1 Main St, Springfield, IL 62701" in texts(details.window.decorView))
    }

    @Test
    fun theDistancesAreListedOnceAfterTheScreenTurns() {
        val controller = Robolectric.buildActivity(SelectRetailerActivity::class.java).setup()
        fun distances() = controller.get().findViewById<Spinner>(R.id.distanceSpinner).adapter.count
        val listed = distances()
        // recreate takes the activity through the teardown and rebuild of a configuration change
        // such as a rotation, and the spinner must not gain a second set of distances.
        controller.recreate()
        assertEquals(listed, distances())
    }
}
