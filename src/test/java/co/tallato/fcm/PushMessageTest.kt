/*
 * Drives the push path under Robolectric from token to notification. The first test waits for the
 * messaging token task to settle, signs a rider in and gives the messaging service a new token. It
 * then polls the backend's users/self record until its device token matches. The second test
 * queues a data message through FcmBroadcastProcessor and runs the service with the intent that
 * was started. It then checks that exactly one notification was posted, carrying the message's
 * title and body.
 */
package co.tallato.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import co.tallato.CustomerMobileApp
import co.tallato.ProvidersAtStartRunner
import co.tallato.StandInTest
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(ProvidersAtStartRunner::class)
class PushMessageTest : StandInTest() {

    @Test
    fun theAppsStartReachesMessagingAndANewTokenReachesTheBackendWhenSignedIn() {
        // The manifest's provider made the default FirebaseApp before the app's start asked for the token.
        val token = FirebaseMessaging.getInstance().token
        // No push server here: the task ends (it fails) without holding anything up.
        idleUntil(ms = 5_000) { token.isComplete }
        // isComplete is true whether the task succeeded or failed, so this holds even though the
        // fetch fails here.
        assertTrue(token.isComplete)
        // The sign-in comes first because the test expects the token to reach the backend only for
        // a signed-in rider.
        val auth = signIn("push.rider@example.com")
        Robolectric.buildService(BMFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // Each call re-reads the profile, so idleUntil can poll it. The lambda gives null while
        // device_app_installation is missing or not an object, and never throws.
        val device = { (call("GET", "users/self", "Bearer $auth").get("device_app_installation") as? JsonObject)?.get("device_token")?.asString }
        idleUntil { device() == "fcm-token-1" }
        assertEquals("fcm-token-1", device())
    }

    @Test
    fun aDataMessageForTheOrganisationPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Handed in as FCM's receiver hands a message on: queued, and the app's MESSAGING_EVENT service started.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("org_uuid", CustomerMobileApp.getConf()!!.organization.uuid)
            .putExtra("title", "Service change").putExtra("body", "Route 5 runs on a detour today")
        FcmBroadcastProcessor(app).process(message)
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(BMFirebaseMessagingService::class.java.name, started.component?.className)
        // Building the service with the started intent makes startCommand deliver the queued
        // message rather than an empty intent.
        Robolectric.buildService(BMFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted, not only if none was.
        val shown = notifications.allNotifications.single().extras
        assertEquals("Service change", shown.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Route 5 runs on a detour today", shown.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
