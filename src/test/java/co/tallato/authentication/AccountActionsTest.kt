package co.tallato.authentication

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import co.tallato.StandInTest
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.settings.SettingsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountActionsTest : StandInTest() {

    private fun open(entry: String): AuthenticationActivity = Robolectric.buildActivity(AuthenticationActivity::class.java,
        clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), entry)).setup().get()

    private fun login(email: String, password: String) =
        send("POST", "users/login", "Client app", """{"email":"$email","password":"$password"}""").first

    @Test
    fun mismatchedPinsShowThePinMismatchMessageAndSetNoPin() {
        signIn("pin@example.com")
        val auth = open("Manage PIN")
        auth.findViewById<EditText>(R.id.pinEditText).setText("1234")
        auth.findViewById<EditText>(R.id.confirmPinEditText).setText("4321")
        auth.findViewById<View>(R.id.saveButton).performClick()
        val confirm = auth.findViewById<TextInputLayout>(R.id.confirmPinLayout)
        idleUntil { !confirm.error.isNullOrEmpty() }
        assertEquals(auth.getString(R.string.msg_pin_mismatch), confirm.error.toString())
        assertEquals(401, login("pin@example.com", "1234"))
    }

    @Test
    fun cancellingKeepsTheAccountAndConfirmingDeactivatesIt() {
        signIn("leaving@example.com")
        val auth = open("Delete account")
        fun answer(button: Int) {
            auth.findViewById<View>(R.id.deleteButton).performClick()
            idleUntil(auth) { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        }
        answer(DialogInterface.BUTTON_NEGATIVE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, login("leaving@example.com", "secret-pass-1"))
        answer(DialogInterface.BUTTON_POSITIVE)
        idleUntil(auth) { auth.findViewById<View>(R.id.deleteButton).visibility == View.GONE }
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.deleteAccountSuccessContainer).visibility)
        assertEquals(401, login("leaving@example.com", "secret-pass-1"))
        assertFalse(TallatoSDK.isLoggedIn())
    }
}
