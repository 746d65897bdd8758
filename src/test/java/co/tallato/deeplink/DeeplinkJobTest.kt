/*
 * Follows an app link from the manifest to its target screen. The package manager resolves a
 * browsable VIEW intent for the link to DeeplinkActivity alone, and that activity starts the
 * screen the link's path names. Giving a new intent to the same activity controller shows that
 * links arriving after creation are routed as well.
 */
package co.tallato.deeplink

import android.content.Intent
import android.net.Uri
import co.tallato.rewards.RewardsActivity
import co.tallato.use_tickets.UseTicketsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkJobTest {

    /**
     * Adds the browsable category that a browser sets when it follows a link.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun aLinkTheBrowserOpensReachesTheAppAndEachLinkOpensItsScreen() {
        val rewards = link("https://transit.example/applink/rewards")
        val handlers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(rewards, 0)
        // Exactly one activity resolves the link, so no chooser would appear.
        assertEquals(listOf(DeeplinkActivity::class.java.name), handlers.map { it.activityInfo.name })

        val controller = Robolectric.buildActivity(DeeplinkActivity::class.java, rewards).setup()
        val first = shadowOf(controller.get()).nextStartedActivity
        assertEquals(RewardsActivity::class.java.name, first.component?.className)
        // The full link is passed on in the deepLinkUrl extra.
        assertEquals("https://transit.example/applink/rewards", first.getStringExtra("deepLinkUrl"))

        // A second link handed to the same screen is the one routed.
        controller.newIntent(link("https://transit.example/applink/credit"))
        val second = shadowOf(controller.get()).nextStartedActivity
        assertEquals(UseTicketsActivity::class.java.name, second.component?.className)
        // The credit link opens UseTicketsActivity, with "use_tickets" in the origin extra.
        assertEquals("use_tickets", second.getStringExtra("origin"))
    }
}
