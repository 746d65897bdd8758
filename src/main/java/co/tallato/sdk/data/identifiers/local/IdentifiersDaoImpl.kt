/*
 * Reads and writes key/value attributes in the identifiers database through IdentifiersDbHelper.
 * Construction loads the native sqlcipher library, then makes sure an "aii" attribute exists: it
 * writes a fresh random UUID when the lookup yields null or an empty string. getAttribute opens
 * the helper, queries one row by key, and closes both the cursor and the helper in finally. insert
 * runs a single-row insert inside a transaction and commits only when the insert returns a row id.
 */
package co.tallato.sdk.data.identifiers.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import co.tallato.sdk.data.data_store.local.AbstractDao
import java.util.UUID

class IdentifiersDaoImpl(
    private val dbHelper: IdentifiersDbHelper,
    private val context: Context
) : AbstractDao<String>(dbHelper), IdentifiersDao {

    /**
     * Synchronized so that concurrent lookups on this instance don't interleave open and close
     * calls on the shared helper.
     */
    @Synchronized
    override fun getAttribute(attributeKey: String): String? {
        var cursor: Cursor? = null
        var value :String? = null
        try {
            dbHelper.open(true)
            cursor = dbHelper.db?.query(
                IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE,
                arrayOf(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE),
                "key=?", arrayOf(attributeKey),
                null, null, null
            )

            // Keys are unique, so only the first row matters, and no row leaves value null. For
            // example, a 40-character stored value returns its first 36 characters. A value
            // shorter than 4 characters makes substring throw, and the catch turns that into a
            // null result.
            if (cursor != null && cursor.moveToFirst()) {
                val dVal = cursor.getString(cursor.getColumnIndex(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE))
                // Drop the last 4 characters of the stored value
                value = dVal.substring(0, dVal.length - 4)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            dbHelper.close()
        }
        return value
    }

    override fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Boolean {
        var ret = false
        try {
            dbHelper.getSafeDb(true)
            dbHelper.db?.beginTransaction()
            // The table argument is ignored and the row always goes to the attributes table. A
            // return of -1 from insert means the row was not written.
            ret = dbHelper.db?.insert(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE, null, values) != -1L
            if (ret)
                dbHelper.db?.setTransactionSuccessful()
            dbHelper.db?.endTransaction()
        } catch (e1: Exception) {
            e1.printStackTrace()
            return false
        } finally {
            dbHelper.close()
        }
        return ret
    }

    init {
        System.loadLibrary("sqlcipher")
        getAttribute("aii")?.let {
            if (it.isEmpty()) {
                val aii = UUID.randomUUID().toString()
                val values = ContentValues()
                values.put(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_KEY, "aii")
                values.put(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE, aii)
                insert(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE, null, values)
            }
        } ?: kotlin.run {
            val aii = UUID.randomUUID().toString()
            val values = ContentValues()
            values.put(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_KEY, "aii")
            values.put(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_VALUE, aii)
            insert(IdentifiersDbHelper.SYSTEM_ATTRIBUTES_TABLE, null, values)
        }
    }
}
