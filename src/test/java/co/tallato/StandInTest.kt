package co.tallato

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.remote_config.RemoteConfigUpdater
import co.tallato.stub.backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Tests that run the app against the backend stand-in: the setting points the app at it before the app starts. */
abstract class StandInTest {

    companion object {
        lateinit var backend: BackendStandIn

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

    /** One HTTP call to the stand-in, as a rider's other device would make it: its status and body. */
    protected fun send(method: String, path: String, auth: String, body: String? = null): Pair<Int, String> {
        val c = URL(backend.url() + path.trimStart('/')).openConnection() as HttpURLConnection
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

    /** A call that must succeed: the data of its answer. */
    protected fun call(method: String, path: String, auth: String, body: String? = null): JsonObject {
        val (code, text) = send(method, path, auth, body)
        assertTrue("$path -> $code $text", code < 400)
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("data")
    }

    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs a new rider up and in at the stand-in and hands the token to the app, as the sign-in screen does. */
    protected fun signIn(email: String): String {
        val login = """{"email":"$email","password":"secret-pass-1"}"""
        call("POST", "users", "Client app", login)
        val token = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        assertTrue(TallatoSDK.SDKUtility.setAuthToken(RuntimeEnvironment.getApplication(), token))
        return token
    }

    /** Sets organisation settings at the stand-in and has the app fetch its remote config again, as it does at start. */
    protected fun remoteConfig(values: String) {
        call("PUT", "_standin/config", "Client app", values)
        runBlocking {
            RemoteConfigUpdater(TallatoSDK.SDKUtility.getSdkComponent(), TallatoSDK.SDKUtility.getClientId(), null).updateConfig().join()
        }
    }

    /** Runs the main looper until [done] or [ms] pass; with an activity, its window is laid out each round so lists draw. */
    protected fun idleUntil(activity: Activity? = null, ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity?.window?.decorView?.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /** The view that shows [text] exactly, under [v]. */
    protected fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the row that shows [text] (the nearest clickable parent) and answers the intent it started for a result. */
    protected fun clickRow(activity: Activity, text: String): Intent {
        idleUntil(activity) { find(activity.window.decorView, text) != null }
        var row = find(activity.window.decorView, text)
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }
}
