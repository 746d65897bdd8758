package co.tallato.sdk.Api

import android.content.Context
import android.net.ConnectivityManager
import co.tallato.sdk.showMaterialDialog
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.apache.http.HttpResponse
import timber.log.Timber

/**
 * Helper methods for API Utility.
 *
 */
object ApiUtility {
    private val TAG = ApiUtility::class.java.simpleName

    /**
     * Generate Calendar instance based on received string
     *
     * @param s . String to convert to Calendar instance. Expected format is yyyy-MM-dd'T'HH:mm:ss.SSSZ
     * @return GregorianCalendar instance, or null if the string cannot be parsed.
     */
    @JvmStatic
    fun getCalendarFromApiString(s: String?): Calendar? {
        // The literal text "null" is treated the same as a missing value.
        if (s == null || s == "null" || s.isEmpty()) {
            return null
        }
        val s1 = s.lowercase()
        // Strings without a "z" or "Z" anywhere and without a trailing numeric offset are parsed as
        // zone-less local time; the rest go to the offset parser.
        if (!s1.contains("z") && !s1.matches(Regex(".*[+-]\\d{4}$"))) {
            return getCalendarFromSNoZ(s)
        } else {
            var gc: GregorianCalendar? = null
            try {
                gc = GregorianCalendar()
                var s2 = s
                // SimpleDateFormat's Z pattern does not accept a literal Z, so UTC is rewritten as
                // "+0000", e.g. "2020-01-02T03:04:05.678Z" becomes "...678+0000".
                s2 = s2.replace("Z", "+0000")
                gc.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(s2)
            } catch (e: ParseException) {
                e.printStackTrace()
                gc = null
            }
            return gc
        }
    }

    /**
     * Generate Calendar instance based on received string, falling back to an ISO 8601
     * time zone offset if the first format does not match.
     *
     * @param s . String to convert to Calendar instance. Expected format is yyyy-MM-dd'T'HH:mm:ss.SSSZ
     * *             or yyyy-MM-dd'T'HH:mm:ssXXX.
     * @return GregorianCalendar instance, or null if the string cannot be parsed.
     */
    @JvmStatic
    fun getCalendarFromS(s: String?): Calendar? {
        if (s == null || s == "null" || s.isEmpty()) {
            return null
        }
        var gc: GregorianCalendar? = GregorianCalendar()
        var s2 = s
        try {
            // The fallback below parses the original string, so a UTC string reaches XXX with its
            // literal "Z".
            s2 = s2.replace("Z", "+0000")
            gc!!.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(s2)
        } catch (e: ParseException) {
            try {
                // Second attempt accepts offsets with a colon and no milliseconds, e.g.
                // "2020-01-02T03:04:05+01:00".
                gc!!.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(s)
            } catch (e1: ParseException) {
                e1.printStackTrace()
                gc = null
            }

        }

        return gc
    }

    /**
     * Generate Calendar instance based on received string if the string does not have time zone
     * at the end.
     *
     * @param s . String to convert to Calendar instance. Expected format is yyyy-MM-dd'T'HH:mm:ss
     * *             does not contain the time zone at the end.
     * @return GregorianCalendar instance, or null if the string cannot be parsed.
     */
    private fun getCalendarFromSNoZ(s: String?): Calendar? {
        var gc: GregorianCalendar? = null
        if (s == null || s == "null" || s.isEmpty()) {
            return null
        }
        try {
            gc = GregorianCalendar()
            // Parsed in the device default time zone, since no zone is set on the formatter.
            gc.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(s)
        } catch (e: ParseException) {
            e.printStackTrace()
            gc = null
        }


        return gc
    }

    /**
     * Generate  String based on received Calendar instance.
     *
     * @param c . Calendar instance to convert to a yyyy-MM-dd'T'HH:mm:ss.SSSZ String in UTC.
     * @return Date in form of  String.
     */
    @JvmStatic
    fun getSFromCalendar(c: Calendar?): String? {
        if (c == null) {
            return null
        }
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // Output is always in UTC so the "+0000" suffix can be swapped for "Z", e.g. "...05.678Z".
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(c.time).replace("+0000", "Z")
    }

    /**
     * Generate a Dialog on screen based on received title, message and a third string.
     *
     * @param c      Context. Context to use for dialog display
     * *               String . String to display as title.
     * *               String . String to display as message.
     * *               String . Third string passed to the dialog.
     */
    @JvmStatic
    fun popDialog(c: Context?, title: String?, message: String?, submessage: String?) {
        if (c != null) {
            // Null title, message or submessage are shown as empty text; the button simply cancels
            // the dialog.
            c.showMaterialDialog(
                    title ?: "", message ?: "", submessage ?: "", 0, true,
                    { dialogInterface, _ -> dialogInterface.cancel() }
            )
        }
    }

    /**
     * Indicates if network is currently available to device
     *
     * @param c Receives a context.
     * @return True if network is currently available.
     */
    @JvmStatic
    fun internetIsAvailable(c: Context?): Boolean {
        // A null context makes this cast throw instead of returning false.
        val cm = c?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Only checks that some network is active, not that it can reach the internet.
        return activeNetwork != null
    }

    /**
     * Generate content of response received
     *
     * @param response Response received by network call.
     * @return String representation of content received.
     */
    @JvmStatic
    fun resultToString(response: HttpResponse): String {
        var temp = ""

        try {
            val `is` = response.entity.content
            val reader = BufferedReader(InputStreamReader(`is`))
            val builder = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                // trimIndent reduces each piece to the bare line, so lines are joined with no
                // separators.
                builder.append(("\n    " + line + "\n\n    ").trimIndent())
            }

            `is`.close()
            temp = builder.toString()

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag(TAG).d("Exception error $e")
        }

        return temp

    }
}
