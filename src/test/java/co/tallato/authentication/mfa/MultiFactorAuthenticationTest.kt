package co.tallato.authentication.mfa

import android.view.View
import android.widget.EditText
import co.tallato.StandInTest
import co.tallato.sam.R
import co.tallato.settings.SettingsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiFactorAuthenticationTest : StandInTest() {

    @Test
    fun enrollingAPhoneRefusesAWrongCodeAndTheSentCodeTurnsTwoStepVerificationOn() {
        val token = signIn("twostep@example.com")
        val mfa = Robolectric.buildActivity(MultiFactorAuthenticationActivity::class.java,
            clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), "Two-step verification")).setup().get()
        fun screen() = mfa.supportFragmentManager.findFragmentById(R.id.container)?.view
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container) is MFAStatusFragment }
        mfa.findViewById<View>(R.id.switchCompat).performClick()
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container) is MFATypeSelectionFragment && screen() != null }
        screen()!!.findViewById<EditText>(R.id.editTextMobile).setText("5551234567")
        find(screen()!!, mfa.getString(R.string.two_factor_auth_send_code))!!.performClick()
        idleUntil(mfa) { mfa.supportFragmentManager.findFragmentById(R.id.container) is MFAVerificationFragment && screen() != null }
        val verify = screen()!!
        val code = backend.otpFor(mfa.viewModel.verificationKey)!!
        fun enter(pin: String) {
            verify.findViewById<EditText>(R.id.editTextPin).setText(pin)
            find(verify, mfa.getString(R.string.two_factor_auth_verify_button))!!.performClick()
        }
        enter(if (code == "000000") "111111" else "000000")
        val pinLayout = verify.findViewById<TextInputLayout>(R.id.pinTextInputLayout)
        idleUntil(mfa) { !pinLayout.error.isNullOrEmpty() }
        assertEquals(mfa.getString(R.string.two_factor_auth_incorrect_verification_code), pinLayout.error.toString())
        enter(code)
        idleUntil(mfa) { mfa.viewModel.mfaEnrollmentStatus.value == 1 }
        val success = mfa.getString(R.string.two_factor_auth_enable_success_message)
        assertTrue(texts(verify).toString(), texts(verify).any { it.startsWith(success) })
        assertEquals(1, call("GET", "users/self", "Bearer $token").get("mfa_enrollment_status").asInt)
    }
}
