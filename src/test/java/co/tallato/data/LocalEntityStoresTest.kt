/*
 * Writes data through two local stores backed by the Robolectric application and reads it back.
 * Cart items are stored as Gson JSON in SharedPreferences, and notifications in SQLite through
 * NotificationDbHelper. In the cart test the read goes through a second store instance, so the
 * result can only come from what was persisted, not from the first store's memory. The
 * notification test checks that a save replaces the cached set but keeps the read flag of ids that
 * survive.
 */
package co.tallato.data

import android.app.Application
import android.content.Context
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl
import co.tallato.data.notification.local.NotificationDbHelper
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl
import co.tallato.domain.model.notification.Notification
import co.tallato.sdk.model.product_search.entity.EntityResult
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalEntityStoresTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun cartItemsAreSavedAndReadBackByANewStore() = runBlocking {
        val gson = Gson()
        val prefs = app.getSharedPreferences("cart", Context.MODE_PRIVATE)
        // The item is parsed from JSON rather than constructed; the read-back checks that
        // sale_price 250 survives the round trip as salePrice.
        val items = listOf(gson.fromJson("""{"uuid":"e-1","sale_price":250}""", EntityResult::class.java))

        // data is true when the write succeeds.
        assertEquals(true, CartItemsLocalEntityStoreImpl(prefs, gson).updateCartItems(items).data)

        val read = CartItemsLocalEntityStoreImpl(prefs, gson).getCartItems().data
        assertEquals(listOf("e-1"), read.map { it.uuid })
        assertEquals(250, read[0].salePrice)
    }

    /**
     * Only id and title vary between notifications; the title is derived from the id, so "c" gives
     * "t-c".
     */
    private fun notification(id: String) =
        Notification(id, "info", "t-$id", "teaser", null, "body", true, null, null, null, null, "2024-01-01", "2024-12-31")

    @Test
    fun notificationsReplaceTheCacheAndKeepTheirReadFlag() = runBlocking {
        val store = NotificationLocalEntityStoreImpl(app, NotificationDbHelper(app))
        store.saveNotifications(listOf(notification("a"), notification("b")))
        // The read flag is set before the second save, so that save must carry it over for ids
        // already cached.
        store.markNotificationAsRead("a")

        // Replaces the set: b is dropped, c is added unread, and a stays read.
        store.saveNotifications(listOf(notification("a"), notification("c")))

        // Sorted because the test does not rely on the order the store returns.
        val saved = store.getNotifications().data.notifications!!.sortedBy { it.id }
        assertEquals(listOf("a", "c"), saved.map { it.id })
        assertEquals(listOf(true, false), saved.map { it.read })
        assertEquals("t-c", saved[1].title)
    }
}
