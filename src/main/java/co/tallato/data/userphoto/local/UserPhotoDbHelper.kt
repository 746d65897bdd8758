/*
 * Opens the SQLCipher-encrypted database that holds the cached user photo, using the auth token
 * passed in as its password. onCreate builds the single CachedUserPhoto table. getSafeDB returns a
 * writable or readable handle. If opening throws SQLiteException, it passes the helper, name,
 * token and mode to Utils.handleDbException and returns the database that call gives back.
 */
package co.tallato.data.userphoto.local

import android.app.Application
import android.database.sqlite.SQLiteException
import co.tallato.sdk.Utils
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

class UserPhotoDbHelper(
    private val application: Application,
    private val authToken: String
) : SQLiteOpenHelper(
    application.applicationContext, DBNAME, authToken, null,
    VERSION, 1, null, null, false
) {

    private val tag: String = UserPhotoDbHelper::class.java.simpleName

    companion object {

        private const val VERSION = 312
        private const val DBNAME = ".h"

    }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        // The table has one row per photo. The reviewer column is created here, but the local
        // store never reads or writes it.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS CachedUserPhoto (uuid TEXT PRIMARY KEY NOT NULL,data TEXT,time_created TEXT," +
                "status TEXT," +
                "reviewer TEXT," +
                "time_reviewed TEXT," +
                "UNIQUE (uuid) ON CONFLICT REPLACE);")
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The token given at construction is the password, so the same token has to be supplied to
     * read a file written with it.
     */
    fun getSafeDB(writable: Boolean): SQLiteDatabase = try {
        if (writable) writableDatabase else readableDatabase
    } catch (e: SQLiteException)  {
        Utils.handleDbException(
            this, application,
            DBNAME,
            authToken,
            writable, tag)
    }

}
