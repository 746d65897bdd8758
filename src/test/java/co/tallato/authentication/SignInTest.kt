/*
 * Signs a rider in through the real sign-in screen against the backend. The account is created
 * over HTTP and its verification link, taken from the outbox, is followed first. The private view
 * binding of SignInFragment is then reached by reflection so the fields can be typed into. A wrong
 * password must raise the wrong-credentials dialog, after which the right one leads to the
 * two-step verification offer. That offer runs as a separately built activity whose result is fed
 * back with receiveResult, since Robolectric records started activities without running them.
 */
package co.tallato.authentication

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity
import co.tallato.authentication.signin.SignInFragment
import co.tallato.databinding.FragmentSignInBinding
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.use_tickets.UseTicketsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest : StandInTest() {

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsInAndMovesOn() {
        val signUp = send("POST", "users", "Client test",
            """{"email":"rider@example.com","password":"secret-pass","first_name":"Ada","last_name":"Rider"}""")
        // The response body is the assertion message, so a failed sign-up shows the backend's
        // reason.
        assertEquals(signUp.second, 200, signUp.first)
        val link = backend.outbox().last { it.get("to").asString == "rider@example.com" }.get("link").asString
        // The mailed link begins with "/", so it is stripped to be relative like the other paths
        // given to send.
        assertEquals(200, send("GET", link.removePrefix("/"), "Client test").first)

        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment) as SignInFragment
        // The binding is a private field, read by reflection.
        val binding = SignInFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(fragment) as FragmentSignInBinding

        fun signIn(password: String) {
            (binding.passwordEditText as EditText).setText(password)
            (binding.emailEditText as EditText).setText("rider@example.com")
            shadowOf(Looper.getMainLooper()).idle()
            // An idle pass lets the typed text enable the button; the assertion fails early if it
            // stays disabled.
            assertTrue(binding.signInButton.isEnabled)
            binding.signInButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun waitFor(done: () -> Boolean) {
            // Polls for at most 15 s of wall time; each pass runs queued tasks, advances the
            // looper 500 ms and sleeps so background work can finish. It returns silently on
            // timeout, leaving the next assertion to fail.
            val end = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(20)
            }
        }

        signIn("wrong-pass-1")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(activity.getString(R.string.sign_in_popup_wrong_credentials), message)
        // A wrong password leaves the SDK signed out and the activity open.
        assertTrue(!TallatoSDK.isLoggedIn() && !activity.isFinishing)
        dialog.dismiss()

        signIn("secret-pass")
        // Right after the tap, progress is shown and the button disabled.
        assertEquals(android.view.View.VISIBLE, binding.progressView.visibility)
        assertTrue(!binding.signInButton.isEnabled)
        // The organisation offers two-step verification to a rider not enrolled; this one answers "Not now".
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val offer = shadowOf(activity).nextStartedActivityForResult.intent
        val mfa = Robolectric.buildActivity(MultiFactorAuthenticationActivity::class.java, offer).setup().get()
        val notNow = mfa.getString(R.string.two_factor_auth_enrollment_button_not_now)
        waitFor { find(mfa.window.decorView, notNow) != null }
        find(mfa.window.decorView, notNow)!!.performClick()
        waitFor { mfa.isFinishing }
        // The MFA screen's result code and intent are delivered to the sign-in activity as if it
        // had returned.
        shadowOf(activity).receiveResult(offer, shadowOf(mfa).resultCode, shadowOf(mfa).resultIntent)
        waitFor { activity.isFinishing }
        assertTrue("signed in", TallatoSDK.isLoggedIn())
        val token = TallatoSDK.SDKUtility.getAuthToken()
        assertNotNull(token)
        // The stored token is used directly on users/self to show that it is a valid backend
        // session.
        val self = send("GET", "users/self", "Bearer $token")
        assertTrue(self.second, self.first == 200 && "rider@example.com" in self.second)
        assertEquals("Ada Rider", binding.userNameTextView.text.toString())
        assertTrue("moved on", activity.isFinishing)
        assertEquals(UseTicketsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
