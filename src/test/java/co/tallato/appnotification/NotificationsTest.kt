/*
 * Opens the notifications screen the way the settings toolbar does, once signed out and once after
 * signing in, and checks which parts are visible. The "Welcome" broadcast must show in both
 * states. The sign-in hint must show only when signed out, and the sign-in button must be hidden
 * once signed in.
 */
package co.tallato.appnotification

import android.view.View
import co.tallato.StandInTest
import co.tallato.sam.R
import co.tallato.settings.SettingsActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : StandInTest() {

    /** The notifications screen, as the toolbar's notifications action opens it. */
    private fun openFromToolbar(): NotificationsActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(settings).clickMenuItem(R.id.action_notifications)
        // Robolectric does not start the activity itself, so the intent from the menu click is
        // built into the screen here.
        return Robolectric.buildActivity(NotificationsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    @Test
    fun signedOutRidersSeeTheBroadcastsWithASignInHintAndSignedInRidersTheirMessagesWithout() {
        val hint = RuntimeEnvironment.getApplication().getString(R.string.notifications_sign_in_to_see_account_messages)
        val signedOut = openFromToolbar()
        idleUntil(signedOut) { find(signedOut.window.decorView, "Welcome") != null }
        assertTrue(find(signedOut.window.decorView, "Welcome")!!.isShown)
        // find also returns hidden views, so isShown is what separates visible from merely
        // present.
        assertTrue(find(signedOut.window.decorView, hint)!!.isShown)

        signIn("inbox@example.com")
        val signedIn = openFromToolbar()
        idleUntil(signedIn) { find(signedIn.window.decorView, "Welcome") != null }
        assertTrue(find(signedIn.window.decorView, "Welcome")!!.isShown)
        // The hint's view still exists when signed in; it is only hidden.
        assertFalse(find(signedIn.window.decorView, hint)!!.isShown)
        assertFalse(signedIn.findViewById<View>(R.id.signInButton).isShown)
    }
}
