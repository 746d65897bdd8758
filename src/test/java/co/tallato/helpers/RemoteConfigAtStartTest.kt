/*
 * Checks that the organisation settings the app fetches while starting reach its configuration
 * helper. The value is put at the backend first, the application is created only when first
 * requested, and the test then waits for the fetch to land.
 */
package co.tallato.helpers

import co.tallato.CustomerMobileApp
import co.tallato.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
class RemoteConfigAtStartTest : StandInTest() {

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun theOrganisationsRemoteValueFetchedAtStartIsTheOneConfHelperReturns() {
        call("PUT", "_standin/config", "", """{"phone_pin_length":"6"}""")
        // The app starts here, after the value was set; its start fetches the organisation's remote config.
        val app = RuntimeEnvironment.getApplication() as CustomerMobileApp
        idleUntil { app.confHelper.pinLength == 6 }
        assertEquals(6, app.confHelper.pinLength)
    }
}
