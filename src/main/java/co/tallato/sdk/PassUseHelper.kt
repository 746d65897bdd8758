/*
 * Opens the SQLCipher-encrypted queue database, passing aii as its password, and creates the
 * QueuedPassUses table from the contract's column names. PassUseDatabase obtains handles only
 * through getSafeDb. getSafeDb returns a writable or readable database and routes any
 * SQLiteException to Utils.handleDbException, whose result it returns instead. onUpgrade is empty,
 * so raising DATABASE_VERSION runs no migration. The table's shape comes only from the CREATE
 * TABLE IF NOT EXISTS in onCreate.
 */
package co.tallato.sdk

import android.content.Context
import android.database.sqlite.SQLiteException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

class PassUseHelper internal constructor(private val context: Context,
                                         private val aii: String?) : SQLiteOpenHelper(
        context,
        DATABASE_NAME,
        aii,
        null,
        DATABASE_VERSION,
        1,
        null,
        null,
        false) {
    private val tag = PassUseHelper::class.java.canonicalName

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Error handling
     * @param isWrite
     */
    fun getSafeDb(isWrite: Boolean): SQLiteDatabase {
        try {
            return if (isWrite) writableDatabase else getReadableDatabase()
        } catch (e: SQLiteException) {
            return Utils.handleDbException(this, context, DATABASE_NAME, aii ?: "", isWrite, tag)
        }
    }

    companion object {

        // If you change the database schema, you must increment the database version.
        private const val DATABASE_VERSION: Int = 318

        private const val DATABASE_NAME = ".b"

        // DB Creation SQL
        private const val SQL_CREATE_ENTRIES = "CREATE TABLE IF NOT EXISTS " + PassUseContract.PassUseEntry.TABLE_NAME + " (" +
                PassUseContract.PassUseEntry.COLUMN_NAME_ID + " INTEGER PRIMARY KEY," +
                PassUseContract.PassUseEntry.COLUMN_NAME_PASS_UUID + " TEXT NOT NULL," +
                PassUseContract.PassUseEntry.COLUMN_NAME_EVENT_UUID + " TEXT," +
                PassUseContract.PassUseEntry.COLUMN_NAME_TIME_USED + " TEXT NOT NULL," +
                PassUseContract.PassUseEntry.COLUMN_NAME_LAT + " TEXT," +
                PassUseContract.PassUseEntry.COLUMN_NAME_LON + " TEXT," +
                PassUseContract.PassUseEntry.COLUMN_NAME_PASS_USE_NUMBER + " INTEGER," +
                PassUseContract.PassUseEntry.COLUMN_NAME_OAUTH_TOKEN + " TEXT)"
    }
}
