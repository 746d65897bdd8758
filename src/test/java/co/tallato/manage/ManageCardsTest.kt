/*
 * Checks that the manage-cards screen lists the card the backend holds for a signed-in rider. The
 * rider is created, logged in and given one card by direct calls, and the token is handed to the
 * SDK. The screen is then polled until its list fills.
 */
package co.tallato.manage

import android.os.Looper
import co.tallato.StandInTest
import co.tallato.sdk.TallatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageCardsTest : StandInTest() {

    @Test
    fun theScreenShowsTheRidersCardFromTheBackend() {
        val login = """{"email":"rider@example.com","password":"secret-pass-1"}"""
        call("POST", "users", "Client app", login)
        val token = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"My bus card"}""")
        // The screen reads the token from the SDK, so it must be set before the activity is built.
        TallatoSDK.SDKUtility.setAuthToken(RuntimeEnvironment.getApplication(), token)

        val activity = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(co.tallato.sam.R.id.container) as ManageCardsFragment
        val end = System.currentTimeMillis() + 10_000
        // Polls the main looper for up to ten seconds, pausing between rounds, because the card
        // list arrives asynchronously.
        while ((fragment.recyclerView.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Without measuring and laying out, the list has no child views for texts() to read.
        fragment.recyclerView.measure(1080, 1920)
        fragment.recyclerView.layout(0, 0, 1080, 1920)

        // The message lists every text on screen, so a failure shows what was drawn instead.
        assertEquals(texts(activity.window.decorView).toString(), 1, fragment.recyclerView.adapter?.itemCount)
        assertTrue(texts(fragment.recyclerView).toString(), "My bus card" in texts(fragment.recyclerView))
    }
}
