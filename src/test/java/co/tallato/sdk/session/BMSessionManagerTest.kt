/*
 * Checks BMSessionManager.logout against a MockWebServer: the request it sends, and the completion
 * broadcast it sends through LocalBroadcastManager. The broadcast is checked on success, on a
 * failed request and when the caller's cleanup throws. The receiver is registered in setUp and
 * counts each completion broadcast into completed. Local broadcasts are delivered on the main
 * looper, so awaitCompletion idles the looper while it waits.
 */
package co.tallato.sdk.session

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.tallato.sdk.di.DaggerSdkComponent
import co.tallato.sdk.di.modules.SDKModule
import co.tallato.sdk.model.config.Conf
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BMSessionManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private var completed = 0

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            completed++
        }
    }

    @Before
    fun setUp() {
        server.start()
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(ACTION_LOGOUT_API_CALL_COMPLETED))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The manager gets token-1, a Conf holding only an empty pass view row list, and a Dagger
     * component that points at the mock server.
     */
    private fun manager() = BMSessionManager(
        context,
        "token-1",
        Gson().fromJson(
            """{"organization":{"pass_configuration":{"pass_view_row_configuration":[]}}}""",
            Conf::class.java
        ),
        DaggerSdkComponent.builder().sDKModule(SDKModule(context, server.url("/").toString())).build()
    )

    /**
     * Polls for up to five seconds, idling the main looper every 10 ms, then asserts the exact
     * count, so a missing broadcast fails here.
     */
    private fun awaitCompletion(expected: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (completed < expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, completed)
    }

    @Test
    fun logoutRunsCleanupSendsBearerTokenAndBroadcastsCompletion() {
        server.enqueue(MockResponse().setBody("""{"errors":[],"data":null}"""))
        var cleanedUp = false

        manager().logout { cleanedUp = true }

        // takeRequest with a timeout returns null when nothing arrives within five seconds, and
        // the !! then fails.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", request.method)
        assertEquals("/users/logout", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        awaitCompletion(1)
        assertTrue(cleanedUp)
    }

    @Test
    fun failedLogoutStillBroadcastsCompletion() {
        server.enqueue(MockResponse().setResponseCode(401))
        manager().logout { }
        assertEquals("/users/logout", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        awaitCompletion(1)

        // a failing cleanup ends the flow before any request
        manager().logout { throw IllegalStateException("cleanup failed") }
        // The second flow broadcasts too, yet requestCount stays at one, so only the first logout
        // reached the server.
        awaitCompletion(2)
        assertEquals(1, server.requestCount)
    }
}
