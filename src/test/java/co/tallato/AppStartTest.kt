/*
 * Starts the real application under Robolectric with the backend set up by StandInTest. It checks
 * that the splash screen finishes at once and starts the tickets screen next.
 */
package co.tallato

import co.tallato.splash.SplashScreenActivity
import co.tallato.use_tickets.UseTicketsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.tallato"])
class AppStartTest : StandInTest() {

    @Test
    fun theAppBuildsItsComponentAndTheSplashHandsOverToTheTickets() {
        assertTrue(RuntimeEnvironment.getApplication() is CustomerMobileApp)
        // Read only for its side effect: if getting the component throws, the test fails here.
        CustomerMobileApp.component

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // setup() has already run the splash through create, start and resume, so it must have
        // asked to finish by then.
        assertTrue(splash.isFinishing)
        assertEquals(UseTicketsActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
