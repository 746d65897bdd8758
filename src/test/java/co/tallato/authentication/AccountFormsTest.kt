/*
 * Each test opens one account screen of AuthenticationActivity by tapping its row in
 * SettingsActivity, fills the form through its FormlyAdapter, taps the form's button and then
 * checks both the screen and the backend. The helpers depend on each other in a fixed order: open
 * yields the activity, submit waits for the button row before writing values and clicking, and
 * dialogMessage reads the newest dialog and dismisses it. Backend state is judged only from
 * outside: login status codes, the mail outbox and the user read back from users/self.
 */
package co.tallato.authentication

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sam.R
import co.tallato.settings.SettingsActivity
import co.tallato.use_tickets.UseTicketsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The formly screens of AuthenticationActivity, each opened from its settings entry. */
@RunWith(RobolectricTestRunner::class)
class AccountFormsTest : StandInTest() {

    /**
     * The settings activity is set up only to turn the tapped row into an intent; the
     * AuthenticationActivity returned is a new instance built from that intent.
     */
    private fun open(entry: String): AuthenticationActivity = Robolectric.buildActivity(AuthenticationActivity::class.java,
        clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), entry)).setup().get()

    /** Types [values] into the form of [list] once its [button] row is drawn, then taps that button. */
    private fun submit(activity: Activity, list: RecyclerView, button: String, vararg values: Pair<String, String>) {
        // The row is found by the button key's hashCode as item id, so the adapter's stable ids
        // must be derived the same way; row!! below throws if that row was never drawn.
        var row: RecyclerView.ViewHolder? = null
        idleUntil(activity) { list.findViewHolderForItemId(button.hashCode().toLong()).also { row = it } != null }
        // Values go in by field key, and a key left out keeps whatever the form already holds,
        // which the change-password test relies on when it resubmits with only current_password.
        values.forEach { (key, value) -> (list.adapter as FormlyAdapter).setValue(key, value) }
        row!!.itemView.findViewById<View>(R.id.formlyButton).performClick()
    }

    private fun dialogMessage(activity: Activity): String {
        // Dismissing after reading means the next call waits for a newly shown dialog instead of
        // finding this one still showing.
        idleUntil(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss() }
    }

    /**
     * Only the status is returned: 200 means the pair is accepted, 401 that it is refused.
     */
    private fun login(email: String, password: String) =
        send("POST", "users/login", "Client app", """{"email":"$email","password":"$password"}""").first

    @Test
    fun forgottenPasswordMailsAResetLinkOnlyForAValidEmail() {
        call("POST", "users", "Client app", """{"email":"forgetful@example.com","password":"secret-pass-1"}""")
        val auth = open("Sign in")
        idleUntil(auth) { auth.findViewById<View>(R.id.forgotPasswordLabelButton) != null }
        auth.findViewById<View>(R.id.forgotPasswordLabelButton).performClick()
        idleUntil(auth) { auth.findViewById<View>(R.id.forgotPasswordList) != null }
        val list = auth.findViewById<RecyclerView>(R.id.forgotPasswordList)
        fun resetMails() = backend.outbox().count { it.get("subject").asString == "Reset your password" }
        // An address without "@" must produce no reset mail even after two seconds of looper time
        // have passed.
        submit(auth, list, "reset_password", "email" to "forgetful.example.com")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, resetMails())
        submit(auth, list, "reset_password", "email" to "forgetful@example.com")
        // The list hides once the request succeeds; exactly one reset mail then shows that the
        // invalid attempt sent nothing.
        idleUntil(auth) { list.visibility == View.GONE }
        assertEquals(1, resetMails())
        val success = auth.findViewById<TextView>(R.id.forgotPasswordSuccess)
        idleUntil(auth) { success.isShown }
        assertEquals(auth.getString(R.string.forgot_password_success), success.text.toString())
    }

    @Test
    fun mismatchedNewPasswordsOrAWrongCurrentOneAreRefusedAndTheRightOnesChangeThePassword() {
        signIn("changer@example.com")
        val auth = open("Change password")
        val list = auth.findViewById<RecyclerView>(R.id.changePasswordList)
        // The confirmation differs from the new password, so the confirm row shows an error and
        // neither candidate password logs in.
        submit(auth, list, "change_password", "current_password" to "secret-pass-1",
            "new_password" to "fresh-pass-2", "confirm_new_password" to "other-pass-3")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val confirm = list.findViewHolderForItemId("confirm_new_password".hashCode().toLong())!!.itemView
        assertEquals("Passwords do not match", confirm.findViewById<TextInputLayout>(R.id.formlyPasswordTextInput).error?.toString())
        assertEquals(401, login("changer@example.com", "fresh-pass-2"))
        assertEquals(401, login("changer@example.com", "other-pass-3"))
        // Matching new passwords but a wrong current one: the backend's message comes back in a
        // dialog and the old password still gives 200.
        submit(auth, list, "change_password", "current_password" to "not-my-pass",
            "new_password" to "fresh-pass-2", "confirm_new_password" to "fresh-pass-2")
        assertEquals("Current password is wrong", dialogMessage(auth))
        assertEquals(200, login("changer@example.com", "secret-pass-1"))
        // Only current_password is passed; new and confirm still hold "fresh-pass-2" from the
        // submit before, so this is the valid combination.
        submit(auth, list, "change_password", "current_password" to "secret-pass-1")
        val success = auth.findViewById<TextView>(R.id.changePasswordSuccess)
        idleUntil(auth) { success.isShown }
        assertEquals(auth.getString(R.string.change_password_successful), success.text.toString())
        // The screen finishes after showing success, and from then on the old password gives 401
        // and the new one 200.
        idleUntil(auth) { auth.isFinishing }
        assertEquals(401, login("changer@example.com", "secret-pass-1"))
        assertEquals(200, login("changer@example.com", "fresh-pass-2"))
    }

    @Test
    fun theProfileFormShowsTheAccountAndSavesAChangedName() {
        val token = signIn("profile@example.com")
        val auth = open("Your profile")
        val list = auth.findViewById<RecyclerView>(R.id.accountManagementList)
        // The longer 30 000 limit leaves time for the account's email to appear among the profile
        // rows.
        idleUntil(auth, 30_000) { find(list, "profile@example.com") != null }
        assertTrue(find(list, "profile@example.com") != null)
        submit(auth, list, "update", "first_name" to "Ada", "last_name" to "Lovelace")
        idleUntil(auth) { auth.isFinishing }
        // The saved full_name is read as first and last name joined by a space, "Ada" and
        // "Lovelace" giving "Ada Lovelace".
        assertEquals("Ada Lovelace", call("GET", "users/self", "Bearer $token").getAsJsonObject("user").get("full_name").asString)
    }

    @Test
    fun aNewEmailSavedWithANewNameIsFirstConfirmedAsNeedingVerification() {
        val token = signIn("moving@example.com")
        val auth = open("Your profile")
        val list = auth.findViewById<RecyclerView>(R.id.accountManagementList)
        idleUntil(auth, 30_000) { find(list, "moving@example.com") != null }
        submit(auth, list, "update", "email" to "moved@example.com", "first_name" to "Ada", "last_name" to "Lovelace")
        // Changing the email together with the names first brings up the verification dialog, and
        // at that point the account still holds the old email.
        assertEquals(auth.getString(R.string.msg_email_verification_profile_change), dialogMessage(auth))
        assertEquals("moving@example.com", call("GET", "users/self", "Bearer $token").getAsJsonObject("user").get("email").asString)
    }

    @Test
    fun aMobileNumberClearedInTheProfileFormIsClearedOnTheAccount() {
        val token = signIn("nomobile@example.com")
        // The mobile is set on the account before the screen opens, so the form starts out showing
        // it.
        call("PUT", "users", "Bearer $token", """{"first_name":"Ada","last_name":"Lovelace","mobile":"5551234567"}""")
        val auth = open("Your profile")
        val list = auth.findViewById<RecyclerView>(R.id.accountManagementList)
        idleUntil(auth, 30_000) { find(list, "5551234567") != null }
        submit(auth, list, "update", "mobile" to "")
        idleUntil(auth) { auth.isFinishing }
        // An empty string submitted for mobile must leave JSON null on the account.
        assertTrue(call("GET", "users/self", "Bearer $token").getAsJsonObject("user").get("mobile").isJsonNull)
    }

    @Test
    fun anUnknownVoucherCodeIsRefusedAndAKnownOneIsAppliedAndOpensTheTickets() {
        signIn("voucher@example.com")
        val auth = open("Voucher code")
        val list = auth.findViewById<RecyclerView>(R.id.voucher_code_list)
        submit(auth, list, "voucher_code", "offer_code" to "NOT-A-CODE")
        assertEquals("Offer code is not valid", dialogMessage(auth))
        // Every recorded start is drained, so the peek below sees only what the valid code starts.
        while (shadowOf(auth).nextStartedActivity != null) continue
        submit(auth, list, "voucher_code", "offer_code" to "SAVE10")
        // Once the valid code has started an activity, the success label must be visible and the
        // started activity must be UseTicketsActivity.
        idleUntil(auth) { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.voucher_code_success).visibility)
        assertEquals(auth.getString(R.string.voucher_code_success), auth.findViewById<TextView>(R.id.voucher_code_success).text.toString())
        assertEquals(UseTicketsActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
    }
}
