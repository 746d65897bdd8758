/*
 * Receives app launches from links, sends each one to a single screen, then finishes itself.
 * onCreate first loads conf.json from the assets through loadConf, which caches the parsed Conf in
 * the conf field, and compares the incoming link with the configured deep link path. A match opens
 * the tickets screen at once. Anything else goes to handleDeepLink, which asks Firebase Dynamic
 * Links to resolve the intent and picks a screen from the link path. onNewIntent swaps in the new
 * intent and goes straight to handleDeepLink, without the configured-path check.
 */
package co.tallato.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.tallato.authentication.AuthenticationActivity
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.rewards.RewardsActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.serializers.NativeV3ConfigSerializer
import co.tallato.settings.SettingsActivity
import co.tallato.use_tickets.UseTicketsActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.nio.charset.Charset
import timber.log.Timber

/**
 * Routes incoming deep links and Firebase dynamic links to the matching screen.
 */
class DeeplinkActivity : AppCompatActivity() {

    private val configFileName = "conf.json"
    /**
     * Parsed configuration, null until loadConf has parsed conf.json; later calls return this same
     * instance.
     */
    private var conf: Conf? = null

    private fun handleDeepLink() {
        // Both listeners are registered with this activity, so they are removed when it stops; a
        // failure is only logged.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    var deepLink: Uri? = null
                    // A null result, or a result without a link, starts no activity.
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                        deepLink?.let {
                            // Only the link path is compared: a path of /app opens
                            // UseTicketsActivity with no extras, while a null or unknown path
                            // falls to the else branch.
                            val intent = when (it.path) {
                                "/applink/rewards" -> Intent(this, RewardsActivity::class.java)
                                "/applink/credit" -> {
                                    Intent(this, UseTicketsActivity::class.java).apply {
                                        putExtra("origin", "use_tickets")
                                    }
                                }
                                "/app" -> Intent(this, UseTicketsActivity::class.java)
                                "/elerts-report" -> {
                                    // Login state is checked when the link arrives: signed-in
                                    // users go to the report option in settings, and others go to
                                    // authentication with origin and destination extras.
                                    if (TallatoSDK.isLoggedIn()) {
                                        Intent(this, SettingsActivity::class.java).apply {
                                            putExtra("navigationToOption", "elerts_report")
                                        }
                                    } else {
                                        Intent(this, AuthenticationActivity::class.java).apply {
                                            putExtra("origin", "deeplink")
                                            putExtra("destination", "elerts_report")
                                        }
                                    }
                                }
                                else -> {
                                    Intent(this, BuyTicketsActivity::class.java).apply {
                                        // With these flags an existing BuyTicketsActivity in the
                                        // task is brought forward and the activities above it are
                                        // cleared.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    }
                                }
                            }
                            // The full link string is added after the when, so every target screen
                            // receives it as deepLinkUrl.
                            intent.putExtra("deepLinkUrl", deepLink.toString())
                            startActivity(intent)
                            // Finishing keeps this routing activity out of the back stack.
                            finish()
                        }
                    }
                }
                .addOnFailureListener(this) { e -> Timber.w("getDynamicLink:onFailure: $e") }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; an
     * IOException is printed and turned into null.
     */
    private fun readAssetFile(fileName: String): String? {
        try {
            val input = resources.assets.open(fileName)
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun loadConf(): Conf? {
        return if (conf != null) {
            conf
        } else {
            val gsonBuilder = GsonBuilder()
            // Snake-case naming maps a JSON key such as deeplink_configuration to the field
            // deeplinkConfiguration.
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // The adapter covers NativeV3Configuration and all of its subtypes.
            gsonBuilder.registerTypeHierarchyAdapter(NativeV3Configuration::class.java, NativeV3ConfigSerializer())
            val gson = gsonBuilder.create()
            val fileResult: String? = readAssetFile(configFileName)
            // A null file result makes Gson return null, so conf stays unset and the next call
            // reads the asset again.
            conf = gson.fromJson(fileResult, Conf::class.java)
            conf
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receivedIntent = intent
        val deepLink = receivedIntent.data
        conf = loadConf()
        // Each !! throws if conf, its organization or its deeplink configuration is null, so a
        // missing conf.json stops onCreate here; the check below is a substring test on the whole
        // link string, and a missing link is tested as the text null.
        val configPath = conf!!.organization!!.deeplinkConfiguration!!.path.toString()
        // Links containing the configured deep link path open the tickets screen directly
        if (deepLink.toString().contains(configPath)) {
            // The activity's own intent property is replaced by the outgoing intent before it is
            // started.
            intent = Intent(this, UseTicketsActivity::class.java)
            intent.putExtra("origin", "use_tickets")
            startActivity(intent)
            finish()
        } else {
            handleDeepLink()
        }
    }

    /**
     * When the activity is reused the new intent is stored first, so handleDeepLink reads the new
     * link.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored, which leaves the previous intent in place and resolves
        // nothing.
        intent?.let {
            setIntent(it)
            handleDeepLink()
        }
    }
}
