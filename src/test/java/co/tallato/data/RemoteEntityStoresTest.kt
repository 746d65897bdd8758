/*
 * Checks the remote data stores against two servers: a MockWebServer with answers queued per test,
 * and a BackendStandIn server. setUp builds one Gson and wraps it in Retrofit for both the RxJava
 * interface and the coroutine interface. overtureApi and coroutineApi point at the MockWebServer,
 * and standInApi points at BackendStandIn. JUnit builds a new instance for each test, so each test
 * gets fresh servers, and tearDown stops both. applyPromoCode is the shared path: it queues one
 * body, runs the Rx store call and turns the main looper until the subscriber ends.
 */
package co.tallato.data

import android.app.Application
import android.os.Looper
import android.os.Parcel
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.product.remote.ProductsRemoteStoreImpl
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl
import co.tallato.domain.error.TallatoException
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.order.ApplyPromoCode
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.serializers.CalendarSerializer
import co.tallato.sdk.serializers.NativeV3ConfigSerializer
import co.tallato.sdk.serializers.TimezoneSerializer
import co.tallato.stub.backend.BackendStandIn
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.observers.TestSubscriber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Remote stores against the backend stand-in or a scripted local server, with Retrofit and Gson set up as NetworkModule and GsonFactory do. */
@RunWith(RobolectricTestRunner::class)
class RemoteEntityStoresTest {

    private val server = MockWebServer()
    private lateinit var app: Application
    /**
     * Started when the test instance is constructed, which is before setUp runs.
     */
    private val standIn = BackendStandIn.start(0)
    private lateinit var overtureApi: OvertureRestApi
    private lateinit var coroutineApi: CoroutineOvertureApi
    private lateinit var standInApi: CoroutineOvertureApi

    @Before
    fun setUp() {
        server.start()
        app = RuntimeEnvironment.getApplication()
        // The app starts the SDK first; its messages for status codes are read from its context.
        TallatoSDK::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, app)
        // The lower-case-with-underscores policy turns offerCodeText into offer_code_text, which
        // the request check in the promo code test looks for.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeHierarchyAdapter(TimeZone::class.java, TimezoneSerializer())
            .registerTypeHierarchyAdapter(Calendar::class.java, CalendarSerializer())
            .registerTypeHierarchyAdapter(NativeV3Configuration::class.java, NativeV3ConfigSerializer())
            .create()
        // The same Gson and the RxJava call adapter are used for every base URL.
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        overtureApi = retrofit(server.url("/").toString()).create(OvertureRestApi::class.java)
        coroutineApi = retrofit(server.url("/").toString()).create(CoroutineOvertureApi::class.java)
        standInApi = retrofit(standIn.url()).create(CoroutineOvertureApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
        standIn.stop()
    }

    /**
     * Formats the current time shifted by offsetMinutes, in UTC, in the server's format. For
     * example, -10 gives a time ten minutes in the past.
     */
    private fun serverTime(offsetMinutes: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + offsetMinutes * 60_000L))

    @Test
    fun backendAnswersAreReadIntoTheDomainModelAndAnHttpErrorBecomesTheAppError() = runBlocking {
        // The store is given both APIs; no answer is queued on the MockWebServer for this call.
        val questions = SecurityQuestionRemoteEntityStoreImpl(app, overtureApi, standInApi).getSecurityQuestions().data

        assertEquals(3, questions.securityQuestionDisplayLimit)
        // single throws unless exactly one question has id 2.
        assertEquals("In what city were you born?", questions.securityQuestionInfoList.single { it.id == 2 }.question)

        try {
            // The call is expected to throw HttpException instead of returning a response.
            UserPhotoRemoteEntityStoreImpl(app, overtureApi, standInApi).getUserPhoto()
            fail("an HTTP error must not give a response")
        } catch (e: HttpException) {
            // BMError.fromThrowable carries the HTTP status through as the error code.
            assertEquals(401, BMError.fromThrowable(e).code)
        }
    }

    /**
     * Each call queues exactly one body, so calls made in sequence consume answers in the same
     * order.
     */
    private fun applyPromoCode(body: String): TestSubscriber<BMResponse> {
        server.enqueue(MockResponse().setBody(body))
        val subscriber = TestSubscriber<BMResponse>()
        ProductsRemoteStoreImpl(app, overtureApi, coroutineApi).applyPromoCode(ApplyPromoCode(offerCodeText = "SAVE"))
            .subscribe(subscriber)
        // The response transformer hops onto the main thread, so the test keeps its looper turning.
        val deadline = System.currentTimeMillis() + 10_000
        // Stops at the first error or completion, or after 10 seconds.
        while (subscriber.onErrorEvents.isEmpty() && subscriber.onCompletedEvents.isEmpty()
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Confirms the terminal event before the subscriber is returned.
        subscriber.awaitTerminalEvent()
        return subscriber
    }

    @Test
    fun responseTransformerTurnsServerErrorsAndAStaleServerTimeIntoTallatoExceptions() {
        // A server time one minute ahead is accepted, and the empty data gives one value.
        val ok = applyPromoCode("""{"errors":[],"server_time":"${serverTime(1)}","data":{}}""")
        ok.assertNoErrors()
        ok.assertValueCount(1)
        // takeRequest returns the first recorded request, which is the one made for ok.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"offer_code_text\":\"SAVE\""))

        // Of the two errors, only the first, 301 with its message, is expected to surface. A
        // server time equal to now is not treated as stale.
        val failed = applyPromoCode("""{"errors":[{"code":301,"message":"bad code"},{"code":302}],
            "server_time":"${serverTime(0)}"}""")
        
        val error = failed.onErrorEvents.single() as TallatoException
        assertEquals(301, error.statusCode)
        assertEquals("bad code", error.message)

        // A server time ten minutes in the past gives status 122, with the SDK string resource as
        // the user-facing message.
        val stale = applyPromoCode("""{"errors":[],"server_time":"${serverTime(-10)}","data":{}}""")
        val staleError = stale.onErrorEvents.single() as TallatoException
        assertEquals(122, staleError.statusCode)
        assertEquals(app.getString(co.tallato.sdk.R.string.v3_popup_time_inconsistancy), staleError.userFacingMessage)
    }

    @Test
    fun anAnswerReadIntoTheDomainModelGoesThroughAParcel() {
        // Like most answers, this one carries no fare medium, uuid, visual validation or lists.
        val answer = applyPromoCode("""{"errors":[],"server_time":"${serverTime(1)}","data":{"success":true}}""").onNextEvents.single()
        val parcel = Parcel.obtain()
        // The response writes itself directly, and CREATOR reads it back from the rewound parcel.
        answer.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertTrue(BMResponse.CREATOR.createFromParcel(parcel).data.success)
        parcel.recycle()
    }
}
