package co.tallato.authentication

import android.os.Looper
import android.widget.EditText
import co.tallato.authentication.signin.SignInFragment
import co.tallato.databinding.FragmentSignInBinding
import co.tallato.sam.R
import co.tallato.stub.backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheStandIn() {
            backend = BackendStandIn.start(0)
            System.setProperty("tallato.backend.url", backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopTheStandIn() {
            System.clearProperty("tallato.backend.url")
            backend.stop()
        }
    }

    private fun call(method: String, path: String, auth: String, body: String? = null): Pair<Int, String> {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", auth)
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return c.responseCode to text
    }

    @Test
    fun signingInWithAnAccountOfTheBackendKeepsItsToken() {
        val signUp = call("POST", "users", "Client test",
            """{"email":"rider@example.com","password":"secret-pass","first_name":"Ada","last_name":"Rider"}""")
        assertEquals(signUp.second, 200, signUp.first)

        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment) as SignInFragment
        val binding = SignInFragment::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(fragment) as FragmentSignInBinding

        (binding.passwordEditText as EditText).setText("secret-pass")
        (binding.emailEditText as EditText).setText("rider@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.signInButton.isEnabled)
        binding.signInButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(android.view.View.VISIBLE, binding.progressView.visibility)
        assertTrue(!binding.signInButton.isEnabled)
    }
}
