package co.tallato

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.tallato.stub.backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import java.net.HttpURLConnection
import java.net.URL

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
}
