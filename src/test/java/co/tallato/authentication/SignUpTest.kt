/*
 * Exercises the sign-up form, reached from the sign-in screen's link, against the backend.
 * openSignUpAndFill builds a fresh AuthenticationActivity each time, fills the form through its
 * FormlyAdapter and returns the fragment together with a submit action, so each test chooses when
 * to send. Results are checked over raw HTTP: login status codes from post and the mail outbox,
 * along with the dialog or notice the screen shows. One test covers a successful sign-up; the
 * other covers a password refused before any request and an email the backend already holds.
 */
package co.tallato.authentication

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.signin.SignInFragment
import co.tallato.databinding.FragmentSignInBinding
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The tall screen lets every form row down to the sign_up button be laid out at once, which
 * openSignUpAndFill relies on when it looks up that button without waiting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SignUpTest : StandInTest() {

    /**
     * Posts a JSON body with the client Authorization header and returns only the status code; the
     * response body is never read.
     */
    private fun post(path: String, body: String): Int {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", "Client test")
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.responseCode
    }

    private fun login(email: String, password: String) = post("users/login", """{"email":"$email","password":"$password"}""")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // The same bounded poll as in the sign-in test: at most 15 s, each pass idling, advancing
        // the looper 500 ms and sleeping 20 ms.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    /** Opens sign-up from the sign-in screen's link, as the app does, and fills its form. */
    private fun openSignUpAndFill(email: String, password: String, confirm: String = password): Pair<SignUpFragment, () -> Unit> {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        idle()
        val signIn = activity.supportFragmentManager.findFragmentById(R.id.fragment) as SignInFragment
        val signInBinding = SignInFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(signIn) as FragmentSignInBinding
        // The sign-up link replaces the sign-in fragment in the same container, which is why the
        // container is looked up again below.
        signInBinding.signUpButton.performClick()
        idle()
        val signUp = activity.supportFragmentManager.findFragmentById(R.id.fragment) as SignUpFragment
        val list = signUp.requireView().findViewById<RecyclerView>(R.id.recyclerViewSignUp)
        val form = list.adapter as FormlyAdapter
        form.setValue("first_name", "Grace")
        form.setValue("last_name", "Rider")
        form.setValue("email", email)
        form.setValue("password", password)
        // confirm defaults to password, so callers mismatch the pair only when they pass it
        // explicitly.
        form.setValue("confirm_password", confirm)
        idle()
        // The button view is looked up once here; the returned action taps that same view and then
        // idles.
        val submit = list.findViewHolderForItemId("sign_up".hashCode().toLong())!!.itemView.findViewById<View>(R.id.formlyButton)
        return signUp to { submit.performClick(); idle() }
    }

    @Test
    fun aNewRiderCreatesAnAccountAndIsAskedToVerifyTheEmail() {
        val (signUp, submit) = openSignUpAndFill("grace@example.com", "grace-pass-1")
        submit()
        val notice = signUp.requireView().findViewById<TextView>(R.id.authenticationLoggedIn)
        waitFor { notice.text.isNotEmpty() }
        assertEquals(signUp.getString(R.string.email_verification_required), notice.text.toString())
        // The new account accepts its password at once (200) while verification is still pending,
        // and the SDK is signed in.
        assertEquals("account held", 200, login("grace@example.com", "grace-pass-1"))
        assertTrue("verification mailed", backend.outbox().any { it.get("to").asString == "grace@example.com" })
        assertTrue("signed in", TallatoSDK.isLoggedIn())
    }

    @Test
    fun anInvalidEntryIsRefusedBeforeAnyRequestAndATakenEmailShowsTheBackendError() {
        // "short" must be refused on the device: no account can log in with it (401) and no mail
        // goes to that address.
        val (_, shortPassword) = openSignUpAndFill("new@example.com", "short")
        shortPassword()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(401, login("new@example.com", "short"))
        assertTrue("nothing sent", backend.outbox().none { it.get("to").asString == "new@example.com" })

        // The email is taken over HTTP first; the outbox size is recorded so the UI attempt can be
        // shown to add no mail.
        assertEquals(200, post("users", """{"email":"taken@example.com","password":"first-pass-1"}"""))
        val mails = backend.outbox().size
        val (signUp, again) = openSignUpAndFill("taken@example.com", "second-pass-2")
        again()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("An account with this email already exists", message)
        // The second sign-up creates nothing: its password gives 401, the first still gives 200,
        // and the sign-up screen stays visible.
        assertEquals("nothing created", 401, login("taken@example.com", "second-pass-2"))
        assertEquals(200, login("taken@example.com", "first-pass-1"))
        assertEquals(mails, backend.outbox().size)
        assertTrue(signUp.isVisible)
    }
}
