/*
 * Runs at most five hops. Each hop loads the intent's target class by name, builds and sets up
 * that activity with the intent, waits, prints, and takes the activity's next started intent for
 * the following hop.
 */
package co.tallato

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app here, against the backend stand-in: `mvn -B -ntp test -Dtest=StartApp` (the README's
 * start command; not a test, so the suite leaves it out). The manifest's launcher activity opens in
 * CustomerMobileApp under Robolectric, each screen it hands on to opens in turn, and the words each
 * screen shows are printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : StandInTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        for (hop in 1..5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent?.component?.className ?: break) as Class<Activity>
            val screen = Robolectric.buildActivity(type, intent).setup().get()
            // The condition is always false, so this waits the full 3000 ms to give each screen
            // time to load.
            idleUntil(screen, 3_000) { false }
            // Prints the class name, then each visible text on its own indented line.
            println("screen: ${type.name}" + shown(screen.window.decorView).joinToString("") { "\n  $it" })
            intent = shadowOf(screen).nextStartedActivity
        }
    }

    private fun shown(v: View): List<String> = when {
        // Skips a hidden view's whole subtree; blank texts are dropped below.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }
}
