/*
 * Drives RemoteConfigUpdater against a MockWebServer and checks what RemoteConfigHelper reads from
 * the database the updater fills. Each test gets its own server, started before and shut down
 * after, and an updater whose Dagger component points at that server. updateConfig returns a job,
 * which is joined inside runBlocking so the response is handled before the request and the stored
 * flags are checked. The second test covers the optional bundled config, which fills an empty
 * table without any request. It also covers two failed updates, which must leave that bundled
 * config in place.
 */
package co.tallato.sdk.remote_config

import android.app.Application
import android.os.Looper
import co.tallato.sdk.Utils
import co.tallato.sdk.di.DaggerSdkComponent
import co.tallato.sdk.di.modules.SDKModule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigUpdaterTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun updater(bundled: RemoteConfig? = null) = RemoteConfigUpdater(
        DaggerSdkComponent.builder()
            .sDKModule(SDKModule(RuntimeEnvironment.getApplication(), server.url("/").toString()))
            .build(),
        "client-1",
        bundled
    )

    /**
     * server_time in each canned response is the current time in the server's string format.
     */
    private fun serverTime() = Utils.convertCalenderToServerTimeString(Calendar.getInstance())

    @Test
    fun serverConfigIsStoredPerOrganizationAndFlagsReadFromIt() {
        // Configs are stored under legacy_organization_uuid, not organization_uuid, which is why
        // the helper is queried with parent-org and child-org.
        server.enqueue(MockResponse().setBody("""{"errors":[],"server_time":"${serverTime()}","data":{
            "parent_org":{"organization_uuid":"p","legacy_organization_uuid":"parent-org",
              "organization_config":[{"key":"show_fare_media_actions_on_use_screen","value":"true"},
                                     {"key":"active_fare_time_type","value":"purchased_on"}],
              "organization_client_config":[{"key":"enable_pass_auto_renewal_with_wallet","value":"TRUE"}]},
            "child_org":[{"organization_uuid":"c","legacy_organization_uuid":"child-org",
              "organization_config":[{"key":"show_visual_validation_on_use_screen","value":"true"},
                                     {"key":"show_fare_media_actions_on_use_screen","value":"no"}],
              "organization_client_config":[]}]}}"""))
        val updater = updater()

        runBlocking { updater.updateConfig().join() }

        val request = server.takeRequest()
        assertEquals("/v4.0/org_config?config_type=CUSTOMER_CONFIG", request.path)
        assertEquals("Client client_id=client-1", request.getHeader("Authorization"))

        val helper = RemoteConfigHelper(updater.remoteConfigDatabase)
        // set values
        assertTrue(helper.isFareMediaActionsOnUseScreenEnabled("parent-org"))
        // This flag comes from organization_client_config with the value TRUE, so the check
        // ignores case.
        assertTrue(helper.isPassAutoRenewalEnabledForWallet("parent-org"))
        assertTrue(helper.isShowVisualValidationOnUseScreenEnabled("child-org"))
        assertEquals("purchased_on", helper.getActiveFareTimeType("parent-org", "activated_on"))
        // a set value other than "true" reads false, even with a true default
        assertFalse(helper.isFareMediaActionsOnUseScreenEnabled("child-org", true))
        // unset values give the caller's default
        assertFalse(helper.isShowVisualValidationOnUseScreenEnabled("parent-org"))
        assertTrue(helper.isShowVisualValidationOnUseScreenEnabled("other-org", true))
        // The child's values stand alone: parent-org's auto renewal and fare time type are not
        // read for child-org.
        assertFalse(helper.isPassAutoRenewalEnabledForWallet("child-org"))
        assertEquals("activated_on", helper.getActiveFareTimeType("child-org", "activated_on"))
    }

    @Test
    fun bundledConfigSeedsEmptyTableAndServerErrorsKeepIt() {
        val bundled = RemoteConfig(
            RemoteConfigData("p", "parent-org",
                listOf(ConfigPair("enable_pass_auto_renewal_with_wallet", "true")), emptyList()),
            emptyList()
        )
        val updater = updater(bundled)
        val helper = RemoteConfigHelper(updater.remoteConfigDatabase)
        // The bundled seed lands asynchronously, so the test polls every 20 ms for up to five
        // seconds until the value is readable.
        val deadline = System.currentTimeMillis() + 5000
        while (!helper.isPassAutoRenewalEnabledForWallet("parent-org") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(helper.isPassAutoRenewalEnabledForWallet("parent-org"))

        // The first failure is an API error body with null data and the second is an HTTP 503;
        // neither may clear or overwrite the bundled value.
        server.enqueue(MockResponse().setBody(
            """{"errors":[{"code":500,"message":"down"}],"server_time":"${serverTime()}","data":null}"""))
        server.enqueue(MockResponse().setResponseCode(503))
        runBlocking {
            updater.updateConfig().join()
            updater.updateConfig().join()
        }
        // Idling the main looper lets any work the failed updates posted finish before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idle()

        // Two requests confirm that both updates reached the server, so the kept flag is not the
        // result of a skipped call.
        assertEquals(2, server.requestCount)
        assertTrue(helper.isPassAutoRenewalEnabledForWallet("parent-org"))
    }
}
