/*
 * Checks the mail intent that EmailIntentBuilder starts. start() must fail before build(). After
 * build it must start an ACTION_SENDTO mailto intent with the new-task flag, the recipient, a
 * subject with a dated suffix and a body of app and OS details. Once an auth token and user info
 * are set, a new builder switches to the help subject and puts the user's name and email first in
 * the body. The second test makes the start fail because no activity can take the intent.
 */
package co.tallato.helpers

import android.content.Intent
import android.os.Build
import co.tallato.StandInTest
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailIntentBuilderTest : StandInTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Asserts that the start succeeded, then takes the intent Robolectric recorded as started.
     */
    private fun sent(builder: EmailIntentBuilder): Intent {
        assertTrue(builder.start())
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun mailIntentCarriesRecipientDatedSubjectAndDeviceDetails() {
        val unbuilt = EmailIntentBuilder(app)
        assertFalse(unbuilt.start())
        // The date is formatted with the builder's own ConfHelper, so the expected subjects use
        // the same format.
        val date = unbuilt.confHelper.getFormattedDateAndTime(System.currentTimeMillis(), true)

        val mail = sent(unbuilt.to("help@example.com").subject("Feedback").build())
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertArrayEquals(arrayOf("help@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Feedback- $date", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("\n\nApp Name: ${unbuilt.confHelper.organization?.displayName}\nApp Version : 4.120.0 1130\n" +
            "OS Version : ${Build.VERSION.RELEASE}", body)

        // The token and user are set before the second builder is made, because the test expects
        // them to change its subject and body.
        TallatoSDK.SDKUtility.setAuthToken(app, "token")
        TallatoSDK.SDKUtility.setUserInfo(GsonFactory.getGson().fromJson(
            """{"first_name": "Ada", "last_name": "Rider", "email": "rider@example.com"}""", User::class.java))
        val signedIn = sent(EmailIntentBuilder(app).build())
        assertEquals("App  Help (Android, $date)", signedIn.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(signedIn.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("\n\nAda Rider\nrider@example.com\nApp Name: "))
    }

    @Test
    fun startAnswersFalseWhenNoMailAppTakesTheIntent() {
        // checkActivities(true) makes starting an activity throw when nothing resolves the intent,
        // and start() is expected to answer false instead of throwing.
        shadowOf(app).checkActivities(true)
        assertFalse(EmailIntentBuilder(app).to("help@example.com").build().start())
    }
}
