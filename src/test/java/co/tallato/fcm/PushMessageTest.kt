package co.tallato.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import co.tallato.CustomerMobileApp
import co.tallato.StandInTest
import com.google.firebase.messaging.FcmBroadcastProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest : StandInTest() {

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
        Robolectric.buildService(BMFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single().extras
        assertEquals("Service change", shown.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Route 5 runs on a detour today", shown.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
