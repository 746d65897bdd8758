/*
 * Prepares a mailto intent. Its subject carries the current formatted date, and its body lists the
 * signed-in user, the organization name, a fixed app version and the OS release. Callers may set
 * to and subject, then must call build before start. build reads the fields at that moment, and
 * start returns false until an intent exists.
 */
package co.tallato.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import co.tallato.CustomerMobileApp
import co.tallato.sdk.TallatoSDK
import java.util.Calendar
import javax.inject.Inject

class EmailIntentBuilder(private val context: Context){

    @Inject
    lateinit var confHelper: ConfHelper

     private var intent: Intent? = null

     private var recipient: String = ""

     private var subject = ""

     private var body = ""

    init {
        // Injection comes first because the defaults built by init read confHelper.
        CustomerMobileApp.component.inject(this)
        init()
    }

    private fun currentDate(): String? {
        val calendar = Calendar.getInstance()
        val time = calendar.time
        return confHelper.getFormattedDateAndTime(time.time, true)
    }

    private fun defaultBody(): String {
        return buildString {
            // Starts the body with blank lines ahead of the details.
            appendLine("\n")

            if (TallatoSDK.isLoggedIn()) {
                // Name and email appear only when logged in and user info is available.
                TallatoSDK.SDKUtility.getUserInfo()?.let { user ->
                    appendLine("${user.firstName} ${user.lastName}")
                    appendLine(user.email)
                }
            }

            appendLine("App Name: ${confHelper.organization?.displayName}")
            appendLine("App Version : 4.120.0 1130")
            append("OS Version : ${Build.VERSION.RELEASE}")
        }
    }

    private fun defaultSubject(): String {
        return "App  Help (Android, ${currentDate()})"
    }


    private fun init(){
        subject = defaultSubject()
        body = defaultBody()
    }

    fun build(): EmailIntentBuilder {
        val intent = Intent(Intent.ACTION_SENDTO)
            .apply {
                type="plain/text"
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
        this.intent = intent
        return this
    }

    fun start(): Boolean {
        val localIntent = this.intent ?: return false
        return try {
            localIntent.apply {
                // A new task flag is needed when the context is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ContextCompat.startActivity(context, localIntent, null)
            true
        } catch (ex: Exception) {
            false
        }
    }
    fun subject(subject:String): EmailIntentBuilder {
        // Replaces the default subject; the date is still appended after a dash.
        this.subject = "$subject- ${currentDate()}"
        return this
    }

    fun to(recipient:String): EmailIntentBuilder {
        this.recipient= recipient
        return this
    }

}
