/*
 * Drives SettingsActivity under Robolectric, both signed out and signed in, against the backend
 * reached through the base class helpers. entries waits until a given label is on screen and then
 * reads every text in the settings menu list. The label passed to entries is therefore the one
 * that marks the list as loaded. Sign-out is followed from the menu row, through the confirmation
 * dialog, to the backend refusing the old token. The biometric row is checked to open its settings
 * screen.
 */
package co.tallato.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.tallato.StandInTest
import co.tallato.biometric.BiometricSettingActivity
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest : StandInTest() {

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun entries(settings: Activity, last: String): List<String> {
        idleUntil(settings) { find(settings.window.decorView, last) != null }
        return texts(settings.findViewById(R.id.settingsMenuGroupRecyclerView))
    }

    @Test
    fun signedOutRidersAreOfferedSignInAndSignedInRidersTheirAccountEntries() {
        val signedOut = entries(settings(), "Acknowledgements")
        // The list's text serves as the assertion message, so a failure shows every entry that was
        // found.
        assertTrue(signedOut.toString(), "Sign in" in signedOut && "Sign out" !in signedOut && "Delete account" !in signedOut)
        signIn("settings@example.com")
        val signedIn = entries(settings(), "Sign out")
        assertTrue(signedIn.toString(), signedIn.containsAll(listOf("Your profile", "Change password", "Manage PIN",
            "Security questions", "Two-step verification", "Biometric sign-in", "Account photo", "Voucher code",
            "Delete account", "Notification settings", "Acknowledgements", "App support")) && "Sign in" !in signedIn)
    }

    @Test
    fun signingOutEndsTheSessionInTheAppAndAtTheBackend() {
        val token = signIn("leaver@example.com")
        val settings = settings()
        entries(settings, "Sign out")
        var row = find(settings.window.decorView, "Sign out")
        // The text view itself takes no clicks, so walking up its parents finds the row that does.
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idleUntil(settings) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The menu showing Sign in again marks the sign-out as finished.
        idleUntil(settings) { find(settings.window.decorView, "Sign in") != null }
        assertFalse(TallatoSDK.isLoggedIn())
        // The token from signIn is rejected afterwards, so the session ended at the backend and
        // not only in the app.
        assertEquals(401, send("GET", "users/self", "Bearer $token").first)
    }

    @Test
    fun theBiometricSignInEntryOpensItsSetting() {
        signIn("biometric@example.com")
        // clickRow returns the intent the row started, and the biometric screen is built from that
        // intent as the app would open it.
        val intent = clickRow(settings(), "Biometric sign-in")
        val screen = Robolectric.buildActivity(BiometricSettingActivity::class.java, intent).setup().get()
        val description = screen.getString(R.string.settings_biometric_description)
        idleUntil(screen) { find(screen.window.decorView, description) != null }
        assertEquals("Biometric sign-in", screen.supportActionBar?.title)
        assertEquals(View.VISIBLE, (find(screen.window.decorView, description) as TextView).visibility)
    }
}
