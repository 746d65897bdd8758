/*
 * Static helpers in a companion object. They convert between Calendar objects and UTC timestamp
 * strings in the server's millisecond ISO pattern, compare those timestamps with the device clock,
 * and convert millimetres and dp to pixels. Others run code when a transition ends, and open a
 * SQLCipher database through a helper. Every parse goes through convertToCalendarFormServer, and
 * convertCalenderToServerTimeString writes the same pattern back out. The database method opens
 * the file once with a migration hook, closes it, and then asks the helper for a writable
 * database, making up to three attempts.
 */
package co.tallato.sdk

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteException
import android.util.TypedValue

import androidx.transition.Transition

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

import timber.log.Timber

class Utils {

    companion object {


        /**
         * Returns the device clock minus the parsed server time in milliseconds, which is positive
         * when the server time is in the past. For example, a server time of 10:00:00.000Z against
         * a device clock of 10:00:03.000Z gives 3000. Blank, "null" or unparseable input leaves
         * the result at 0.
         */
        fun getTimeDifference(serverTimeString: String): Int {
            var timeDiff = 0
            try {
                val date = convertToCalendarFormServer(serverTimeString)
                if (date != null) {
                    timeDiff = Calendar.getInstance().timeInMillis.minus(date.timeInMillis).toInt()
                }
            } catch (e: ParseException) {
            }


            return timeDiff
        }

        /**
         * Give date in ISO String convert it local time Calender Object
         */
        fun convertToCalendarFormServer(dateTime: String?): Calendar? {
            // The literal text "null" counts as missing, so a stringified null yields null rather
            // than a ParseException.
            if (dateTime == null || dateTime == "null" || dateTime == "") {
                return null
            }
            var stationOpenTiming: Calendar = Calendar.getInstance()
            // The Z is quoted, so it is literal text and not a zone pattern; the zone comes only
            // from the UTC setting on the next line.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatter.parse(dateTime)
            stationOpenTiming.time = date
            return stationOpenTiming
        }

        /**
         * Returns true only when the parsed time lies strictly between five minutes before and
         * five minutes after the device clock; a ParseException yields false.
         */
        fun isServerTimeWithin5MinuteRange(serverTimeString: String): Boolean {

            var isWithin5Mins = false
            try {
                val date = convertToCalendarFormServer(serverTimeString)

                val dateFiveMinutesAgo = Calendar.getInstance()
                dateFiveMinutesAgo.add(Calendar.MINUTE, -5)

                val dateFiveMinutesAfter = Calendar.getInstance()
                dateFiveMinutesAfter.add(Calendar.MINUTE, 5)

                if (date!!.before(dateFiveMinutesAfter) && date.after(dateFiveMinutesAgo))
                    isWithin5Mins = true
            } catch (e: ParseException) {
            }

            return isWithin5Mins
        }

        /**
         * @return device time zone
         */
        fun getLocalTimeZone(): String {
            val tz = TimeZone.getDefault()
            // Passing false for daylight gives the standard-time short name even while daylight
            // saving is in effect.
            val timeZoneName = tz.getDisplayName(false, TimeZone.SHORT, Locale.getDefault())
            return timeZoneName
        }


        /**
         * provide Calendar Object
         * return String in format  yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
         */
        @JvmStatic
        fun convertCalenderToServerTimeString(calendar: Calendar?): String? {
            if (calendar == null) {
                return null
            }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // GMT with a quoted Z produces the pattern that convertToCalendarFormServer parses, so
            // a Calendar written here reads back to the same instant.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(calendar.time)
        }

        @JvmStatic
        fun mmToPx(originalMM: Int, activity: Activity): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, originalMM.toFloat(), activity.resources.displayMetrics).toInt()
        }

        @JvmStatic
        fun dpToPx(dp: Double): Int {
            // Uses the system density rather than an activity's. Adding 0.5 before truncating
            // rounds positive values to the nearest pixel, so 3 dp at density 1.5 gives 4.5 + 0.5
            // = 5.
            return (dp * Resources.getSystem().displayMetrics.density + 0.5).toInt()
        }

        @JvmStatic
        fun doAfterTransition(transition: Transition, runnable: Runnable) {
            // Only the end callback runs the runnable, so a cancelled transition never triggers
            // it. The listener is never removed, so the runnable runs again each time this
            // transition ends.
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    runnable.run()
                }

                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionStart(transition: Transition) {}
            })
        }

        @JvmStatic
        fun handleDbException(
            helper: SQLiteOpenHelper,
            context: Context,
            dbName: String,
            password: String,
            useDebugF: Boolean,
            tag: String
        ): SQLiteDatabase {
            // The hook sets this once migration handling finishes, and the wait loop below polls
            // it.
            var preHookComplete = false
            val hook = object : SQLiteDatabaseHook {
                override fun preKey(database: SQLiteConnection) {
                    // no-op
                }

                override fun postKey(database: SQLiteConnection) {
                    val pragmaMigrationResult =
                        database.executeForLong("PRAGMA cipher_migrate;", null, null)
                    Timber.tag(tag).d("PRAGMA cipher_migrate result $pragmaMigrationResult")
                    if (pragmaMigrationResult != 0L) {
                        val oldDbFile = context.getDatabasePath(dbName)
                        val deleteResult: Boolean = oldDbFile.delete()
                        Timber.tag(tag)
                            .d("PRAGMA cipher_migrate result $pragmaMigrationResult Db delete successful $deleteResult")
                    }
                    preHookComplete = true
                }
            }

            var sqLiteDatabase: SQLiteDatabase? = null
            try {
                // This open only drives the hook. The handle is closed in finally, and the
                // database that is returned comes from the helper.
                sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(
                    context.getDatabasePath(dbName),
                    password,
                    null,
                    null,
                    hook
                )

                // Wait up to 5 seconds for the migration hook to finish
                val timeStarted = System.currentTimeMillis()
                // Polls every 100 ms and stops after 5000 ms even if the flag is never set.
                while (!preHookComplete && System.currentTimeMillis() - timeStarted < 5000) {
                    Timber.tag(tag)
                        .d("diff " + (System.currentTimeMillis() - timeStarted))
                    Thread.sleep(100)
                }
            } catch (e: SQLiteDatabaseLockedException) {
                // Errors from this first open are printed and swallowed, so the helper attempts
                // below still run.
                e.printStackTrace()
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                if (sqLiteDatabase?.isOpen == true) {
                    sqLiteDatabase.close()
                }
            }


            var readableDatabase: SQLiteDatabase
            try {
                // If the second attempt fails with corruption, the file is deleted before the
                // final attempt. An exception from the final attempt propagates to the caller.
                readableDatabase = helper.writableDatabase

            } catch (e: SQLiteException) {

                //First retry
                try {
                    readableDatabase = helper.writableDatabase
                } catch (e: SQLiteException) {
                    Timber.tag(tag).d("SQLiteException on db return  " + e.message)
                    if (e is SQLiteDatabaseCorruptException) {
                        val oldDbFile = context.getDatabasePath(dbName)
                        val deleteResult: Boolean = oldDbFile.delete()
                        Timber.tag(tag).d("Db delete successful $deleteResult")
                    }
                    //Second and final retry
                    readableDatabase = helper.writableDatabase
                }
            }

            return readableDatabase
        }

    }
}
