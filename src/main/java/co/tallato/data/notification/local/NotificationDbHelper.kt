/*
 * Opens an SQLCipher-encrypted SQLite database for cached notifications, using the SDK client id
 * as the password, and creates its single table when the database is first created. getSafeDb is
 * the way to obtain a writable handle. If opening throws SQLiteException, recovery is handed to
 * Utils.handleDbException with this helper, the database name, the password and the retry flag,
 * and whatever that returns is used instead. Schema upgrades do nothing.
 */
package co.tallato.data.notification.local

import android.app.Application
import android.database.sqlite.SQLiteException

import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Utils

import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/**
 * The positional arguments set the password, no cursor factory, DB_VERSION as the version, a
 * minimum supported version of 1, no error handler, no hook and write-ahead logging off.
 */
open class NotificationDbHelper(private val application: Application) : SQLiteOpenHelper(
    application.applicationContext,
    NOTIFICATION_DB_NAME,
    TallatoSDK.SDKUtility.getClientId(), null, DB_VERSION, 1, null, null, false
) {

    private val tag = NotificationDbHelper::class.java.canonicalName

    /**
     * retry is not read here; it is only forwarded to Utils.handleDbException when opening fails.
     */
    fun getSafeDb(retry: Boolean): SQLiteDatabase {
        return try {
            writableDatabase
        } catch (e: SQLiteException) {
            // Only SQLiteException and its subclasses are caught; any other exception from opening
            // propagates to the caller.
            Utils.handleDbException(
                this,
                application,
                NOTIFICATION_DB_NAME,
                TallatoSDK.SDKUtility.getClientId(),
                retry,
                tag
            )
        }
    }

    /**
     * IF NOT EXISTS makes this a no-op when the table is already present. id is the non-null
     * primary key, so two rows can't share an id. show_in_tiles is stored as INTEGER, while read
     * is stored as TEXT.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.apply {
            execSQL(
                "CREATE TABLE IF NOT EXISTS ${CACHED_NOTIFICATIONS_TABLE_NAME} " +
                        "(id TEXT PRIMARY KEY NOT NULL," +
                        "type TEXT," +
                        "title TEXT," +
                        "teaser TEXT," +
                        "link TEXT," +
                        "body TEXT," +
                        "show_in_tiles INTEGER," +
                        "sender_uuid TEXT," +
                        "recipient_uuid TEXT," +
                        "time_created TEXT," +
                        "time_modified TEXT," +
                        "start_date TEXT," +
                        "end_date TEXT," +
                        "read TEXT" +
                        ");"
            )
        }
    }

    /**
     * Because this is empty, raising DB_VERSION only changes the stored version number; existing
     * tables and rows are left exactly as they were.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, i: Int, i1: Int) {}


    companion object {
        const val CACHED_NOTIFICATIONS_TABLE_NAME = "CachedNotifications"
        const val NOTIFICATION_DB_NAME = ".c"
        const val DB_VERSION = 312
    }
}
