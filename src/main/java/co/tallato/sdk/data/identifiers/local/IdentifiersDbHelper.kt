/*
 * Opens and creates the identifiers database, which holds one table of unique text keys mapped to
 * text values. Callers go through onOpenRequested, which reuses an already open db and otherwise
 * calls getSafeDb. getSafeDb stores its result in the shared db field. When opening throws
 * SQLiteException, it falls back to whatever Utils.handleDbException returns.
 */
package co.tallato.sdk.data.identifiers.local

import android.content.Context
import android.database.sqlite.SQLiteException
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Utils
import co.tallato.sdk.data.data_store.local.DbOpenHelper
import net.zetetic.database.sqlcipher.SQLiteDatabase

class IdentifiersDbHelper(
    private val context: Context
) : DbOpenHelper(context, DATABASE_NAME, TallatoSDK.SDKUtility.getOSI(context), null, DATABASE_VERSION) {

    private val tag = IdentifiersDbHelper::class.java.simpleName

    /**
     * Always requests writableDatabase whatever writable says; the flag only reaches the exception
     * handler.
     */
    override fun getSafeDb(writable: Boolean): SQLiteDatabase {
        db = try {
            writableDatabase
        } catch (e: SQLiteException) {
            Utils.handleDbException(
                this,
                context,
                DATABASE_NAME,
                TallatoSDK.SDKUtility.getOSI(context),
                writable,
                tag
            )
        }
        return db!!
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    override fun onCreate(db: SQLiteDatabase) {
        db!!.execSQL(CREATE_SYSTEM_ATTRIBUTES_TABLE)
    }

    override fun onOpenRequested(writable: Boolean) {
        if (db != null && db!!.isOpen) {
            return  // The database is already opened for business
        }
        db = getSafeDb(writable)
    }

   companion object {
       private val DATABASE_VERSION = TallatoSDK.getDbVersion()
       private const val DATABASE_NAME = ".a"

       const val SYSTEM_ATTRIBUTES_TABLE = "AccountAttributes"
       const val SYSTEM_ATTRIBUTES_KEY = "key"
       const val SYSTEM_ATTRIBUTES_VALUE = "value"

       /**
        * The UNIQUE key clause with ON CONFLICT REPLACE makes a second insert of the same key
        * replace the old row instead of failing.
        */
       private const val CREATE_SYSTEM_ATTRIBUTES_TABLE = ("create table if not exists "
               + SYSTEM_ATTRIBUTES_TABLE
               + " (id INTEGER PRIMARY KEY,"
               + SYSTEM_ATTRIBUTES_KEY + " TEXT NOT NULL,"
               + SYSTEM_ATTRIBUTES_VALUE + " TEXT NOT NULL,UNIQUE ("
               + SYSTEM_ATTRIBUTES_KEY + ") ON CONFLICT REPLACE);")
   }
}
