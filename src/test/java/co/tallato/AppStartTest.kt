package co.tallato

import co.tallato.splash.SplashScreenActivity
import co.tallato.stub.backend.BackendStandIn
import co.tallato.use_tickets.UseTicketsActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.tallato"])
class AppStartTest {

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

    @Test
    fun theAppBuildsItsComponentAndTheSplashHandsOverToTheTickets() {
        assertTrue(RuntimeEnvironment.getApplication() is CustomerMobileApp)
        CustomerMobileApp.component

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        assertTrue(splash.isFinishing)
        assertEquals(UseTicketsActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
