/*
 * Covers two-step verification by SMS from both ends against the backend, with codes read from the
 * backend by their verification key. One test enrolls a signed-in rider through the settings row:
 * status screen, switch, mobile entry, then code entry. The other test enrolls an account entirely
 * over HTTP, then signs in through the UI and is sent to the code screen. In both, a wrong code
 * must set the pin field's error before the real code is accepted. The sign-in case feeds the MFA
 * activity's result back to AuthenticationActivity with receiveResult.
 */
package co.tallato.authentication.mfa

import android.view.View
import android.widget.EditText
import co.tallato.StandInTest
import co.tallato.authentication.AuthenticationActivity
import co.tallato.authentication.signin.SignInFragment
import co.tallato.databinding.FragmentSignInBinding
import co.tallato.sdk.TallatoSDK
import co.tallato.sam.R
import co.tallato.settings.SettingsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiFactorAuthenticationTest : StandInTest() {

    @Test
    fun enrollingAPhoneRefusesAWrongCodeAndTheSentCodeTurnsTwoStepVerificationOn() {
        val token = signIn("twostep@example.com")
        val mfa = Robolectric.buildActivity(MultiFactorAuthenticationActivity::class.java,
            clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), "Two-step verification")).setup().get()
        // Returns the view of whatever fragment is in the container, null while none is attached
        // or its view is not yet created.
        fun screen() = mfa.supportFragmentManager.findFragmentById(R.id.container)?.view
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container) is MFAStatusFragment }
        // The status screen's switch leads to the type selection screen.
        mfa.findViewById<View>(R.id.switchCompat).performClick()
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container) is MFATypeSelectionFragment && screen() != null }
        screen()!!.findViewById<EditText>(R.id.editTextMobile).setText("5551234567")
        find(screen()!!, mfa.getString(R.string.two_factor_auth_send_code))!!.performClick()
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container) is MFAVerificationFragment && screen() != null }
        val verify = screen()!!
        // The code is looked up by the verification key that the view model now holds; !! fails if
        // the backend has none for it.
        val code = backend.otpFor(mfa.viewModel.verificationKey)!!
        fun enter(pin: String) {
            verify.findViewById<EditText>(R.id.editTextPin).setText(pin)
            find(verify, mfa.getString(R.string.two_factor_auth_verify_button))!!.performClick()
        }
        // The wrong code is chosen never to equal the real one: "111111" when the sent code is
        // "000000", otherwise "000000".
        enter(if (code == "000000") "111111" else "000000")
        val pinLayout = verify.findViewById<TextInputLayout>(R.id.pinTextInputLayout)
        idleUntil(mfa) { !pinLayout.error.isNullOrEmpty() }
        assertEquals(mfa.getString(R.string.two_factor_auth_incorrect_verification_code), pinLayout.error.toString())
        enter(code)
        // Enrollment status 1 counts as on, both in the view model here and in users/self below.
        idleUntil(mfa) { mfa.viewModel.mfaEnrollmentStatus.value == 1 }
        val success = mfa.getString(R.string.two_factor_auth_enable_success_message)
        // startsWith allows text after the success message; the message on failure lists every
        // text in the view.
        assertTrue(texts(verify).toString(), texts(verify).any { it.startsWith(success) })
        assertEquals(1, call("GET", "users/self", "Bearer $token").get("mfa_enrollment_status").asInt)
    }

    @Test
    fun anEnrolledRiderSignsInWithTheSentCodeAfterAWrongOneIsRefused() {
        // The account is created, verified, logged in for its own token, set up for SMS and
        // validated over HTTP, so the UI sign-in below meets an already enrolled account.
        val login = """{"email":"enrolled@example.com","password":"secret-pass-1"}"""
        call("POST", "users", "Client app", login)
        send("GET", backend.outbox().last { it.get("to").asString == "enrolled@example.com" }.get("link").asString.removePrefix("/"), "Client app")
        val other = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        val setup = call("POST", "mfa/setup", "Bearer $other", """{"auth_type":"SMS","mobile_number":"5551234567"}""")["verification_key"].asString
        call("POST", "mfa/validate", "Bearer $other", """{"verification_key":"$setup","verification_code":"${backend.otpFor(setup)}"}""")

        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java,
            clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), "Sign in")).setup().get()
        val form = SignInFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }
            .get(auth.supportFragmentManager.findFragmentById(R.id.fragment)) as FragmentSignInBinding
        (form.passwordEditText as EditText).setText("secret-pass-1")
        (form.emailEditText as EditText).setText("enrolled@example.com")
        // A condition that never holds simply runs the looper for the whole 500 limit, letting the
        // typed text take effect before the tap.
        idleUntil(auth, 500) { false }
        form.signInButton.performClick()
        idleUntil(auth) { shadowOf(auth).peekNextStartedActivityForResult() != null }
        // The intent's "verificationCode" extra is the key the backend's code is looked up by.
        val toCode = shadowOf(auth).nextStartedActivityForResult.intent
        val mfa = Robolectric.buildActivity(MultiFactorAuthenticationActivity::class.java, toCode).setup().get()
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container)?.view != null }
        val verify = mfa.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        fun enter(pin: String) {
            verify.findViewById<EditText>(R.id.editTextPin).setText(pin)
            find(verify, mfa.getString(R.string.two_factor_auth_verify_button))!!.performClick()
        }
        val code = backend.otpFor(toCode.getStringExtra("verificationCode"))!!
        enter(if (code == "000000") "111111" else "000000")
        val pinLayout = verify.findViewById<TextInputLayout>(R.id.pinTextInputLayout)
        idleUntil(mfa) { !pinLayout.error.isNullOrEmpty() }
        assertEquals(mfa.getString(R.string.two_factor_auth_incorrect_verification_code), pinLayout.error.toString())
        // The refused code leaves the SDK signed out.
        assertFalse(TallatoSDK.isLoggedIn())
        enter(code)
        idleUntil(mfa) { mfa.isFinishing }
        shadowOf(auth).receiveResult(toCode, shadowOf(mfa).resultCode, shadowOf(mfa).resultIntent)
        idleUntil(auth) { auth.isFinishing }
        assertTrue(auth.isFinishing && TallatoSDK.isLoggedIn())
        // The token the SDK now holds must open users/self.
        assertEquals(200, send("GET", "users/self", "Bearer ${TallatoSDK.SDKUtility.getAuthToken()}").first)
    }
}
