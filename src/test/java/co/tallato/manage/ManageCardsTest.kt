package co.tallato.manage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.tallato.sdk.TallatoSDK
import co.tallato.stub.backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ManageCardsTest {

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

    private fun call(method: String, path: String, auth: String, body: String): JsonObject {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Authorization", auth)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("data")
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theScreenShowsTheRidersCardFromTheBackend() {
        val login = """{"email":"rider@example.com","password":"secret-pass-1"}"""
        call("POST", "users", "Client app", login)
        val token = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"My bus card"}""")
        TallatoSDK.SDKUtility.setAuthToken(RuntimeEnvironment.getApplication(), token)

        val activity = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(co.tallato.sam.R.id.container) as ManageCardsFragment
        val end = System.currentTimeMillis() + 10_000
        while ((fragment.recyclerView.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        fragment.recyclerView.measure(1080, 1920)
        fragment.recyclerView.layout(0, 0, 1080, 1920)

        assertEquals(texts(activity.window.decorView).toString(), 1, fragment.recyclerView.adapter?.itemCount)
        assertTrue(texts(fragment.recyclerView).toString(), "My bus card" in texts(fragment.recyclerView))
    }
}
