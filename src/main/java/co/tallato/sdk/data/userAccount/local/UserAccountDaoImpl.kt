/*
 * Stores account attributes as key/value rows in the UserAttributes table of an SQLCipher database
 * reached through UserAccountDbHelper. Each insert-style method builds ContentValues with a fixed
 * key and goes through insert, where the table's unique key with replace-on-conflict turns a
 * second write to the same key into an overwrite. Reads query one key and return null when no row
 * exists or the read throws. Every method closes the helper in finally after its operation, so
 * each call gets the database afresh through the helper.
 */
package co.tallato.sdk.data.userAccount.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.data.data_store.local.AbstractDao
import java.util.Calendar
import java.util.Random

class UserAccountDaoImpl(private val dbHelper: UserAccountDbHelper, context: Context) : AbstractDao<String>(dbHelper), UserAccountDao {
    /**
     * Loads the native SQLCipher library for this instance before any database call, since the
     * net.zetetic database classes used by the helper depend on it.
     */
    init {
        System.loadLibrary("sqlcipher")
    }

    override fun deleteAuthToken() {
        try {
            dbHelper.getSafeDb(true)
            // Removes only the oauth_token row and leaves other attributes. Errors are printed and
            // swallowed, so the caller gets no signal of failure.
            dbHelper.db?.delete(UserAccountDbHelper.USER_ATTRIBUTES_TABLE, UserAccountDbHelper.USER_ATTRIBUTES_KEY + "=?", arrayOf("oauth_token"))
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }
    }

    /**
     * Stores the flag under the api_sync_required key; an existing row for that key is replaced.
     */
    override fun insertApiSyncRequired(value: Boolean): Boolean {
        val contentValues = ContentValues()
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_KEY, "api_sync_required")
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_VALUE, value)
        return insert(contentValues)
    }

    /**
     * Appends four random characters with codes 32 to 127 (nextInt(96) gives 0 to 95, plus 32)
     * after the token. getAuthToken drops exactly four trailing characters to undo this, so the
     * two methods must change together. A null token is concatenated as the text null.
     */
    override fun insertOrUpdateAuthToken(oauthToken: String?): Boolean {
        val random = Random()
        var filler = ""
        for (i in 0..3)
            filler += (random.nextInt(96) + 32).toChar()
        val contentValues = ContentValues()
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_KEY, "oauth_token")
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_VALUE, oauthToken + filler)
        return insert(contentValues)
    }

    override fun getAuthToken(): String? {
        var oauthToken: String? = null
        var cursor: Cursor? = null
        try {
            dbHelper.open(true)
            cursor = dbHelper.db?.query(
                    UserAccountDbHelper.USER_ATTRIBUTES_TABLE,
                    arrayOf(UserAccountDbHelper.USER_ATTRIBUTES_VALUE),
                    UserAccountDbHelper.USER_ATTRIBUTES_KEY + "=?",
                    arrayOf("oauth_token"),
                    null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val valueColumnIndex = cursor.getColumnIndex(UserAccountDbHelper.USER_ATTRIBUTES_VALUE)
                // The !! throws on a null value and the substring throws on fewer than four
                // characters; the catch-all turns either into a null return.
                val value = cursor.getString(valueColumnIndex)!!
                // Example: stored "tok123k9$Z" has length 10, so substring(0, 6) yields "tok123".
                oauthToken = value.substring(0, value.length - 4)
            }
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            dbHelper.close()
        }
        return oauthToken
    }

    override fun getLastAccessTime(): Calendar? {
        var lastAccessTime: Calendar? = null
        var cursor: Cursor? = null
        try {
            dbHelper.open(true)
            cursor = dbHelper.db?.query(
                    UserAccountDbHelper.USER_ATTRIBUTES_TABLE,
                    arrayOf(UserAccountDbHelper.USER_ATTRIBUTES_VALUE),
                    UserAccountDbHelper.USER_ATTRIBUTES_KEY + "=?",
                    arrayOf("last_access_time"),
                    null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val valueColumnIndex = cursor.getColumnIndex(UserAccountDbHelper.USER_ATTRIBUTES_VALUE)
                // Parses text written by ApiUtility.getSFromCalendar in
                // insertOrUpdateLastAccessTime; a missing row or a throwing read leaves the result
                // null.
                lastAccessTime = ApiUtility.getCalendarFromS(cursor.getString(valueColumnIndex))
            }
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            dbHelper.close()
        }
        return lastAccessTime
    }

    override fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean {
        val contentValues = ContentValues()
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_KEY, "last_access_time")
        // Stored as text so getLastAccessTime can parse it back with the matching ApiUtility
        // method.
        contentValues.put(UserAccountDbHelper.USER_ATTRIBUTES_VALUE, ApiUtility.getSFromCalendar(lastAccessTime))
        return insert(contentValues)
    }

    fun insert(contentValues: ContentValues?): Boolean {
        var errorFlag = false
        try {
            dbHelper.getSafeDb(true)
            // Because key is UNIQUE with ON CONFLICT REPLACE, inserting an existing key replaces
            // that row instead of failing, which is what lets the insertOrUpdate methods update.
            val insertResult: Long = dbHelper.db?.insert(UserAccountDbHelper.USER_ATTRIBUTES_TABLE, null, contentValues) ?: 0
            // SQLite insert returns -1 on failure; that, or any caught exception, sets errorFlag,
            // and the method returns its negation.
            errorFlag = insertResult == -1L
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
            errorFlag = true
        } catch (e: SQLiteException) {
            e.printStackTrace()
            errorFlag = true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            errorFlag = true
        } catch (e: Exception) {
            e.printStackTrace()
            errorFlag = true
        } finally {
            dbHelper.close()
        }
        return !errorFlag
    }
}
