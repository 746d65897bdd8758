/*
 * Creates and opens the encrypted SQLCipher database behind the user account DAO, passing the
 * identifiers store's aii attribute, or an empty string if it is absent, to DbOpenHelper. onCreate
 * builds one key/value table whose unique key replaces older rows, giving the DAO its upsert
 * behaviour. getSafeDb keeps the opened database in db and hands recovery from SQLiteException to
 * Utils.handleDbException with a freshly read attribute.
 */
package co.tallato.sdk.data.userAccount.local

import android.content.Context
import android.database.sqlite.SQLiteException
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Utils
import co.tallato.sdk.data.data_store.local.DbOpenHelper
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl
import net.zetetic.database.sqlcipher.SQLiteDatabase

class UserAccountDbHelper(
        private val context: Context,
        private val identifiersDaoImpl: IdentifiersDaoImpl
) : DbOpenHelper(context,
        DATABASE_NAME,
        identifiersDaoImpl.getAttribute("aii") ?: "",
        null,
        DATABASE_VERSION
) {
    private val tag = UserAccountDbHelper::class.java.simpleName

    companion object {
        private const val DATABASE_NAME = ".f"
        private val DATABASE_VERSION = TallatoSDK.getDbVersion()

        const val USER_ATTRIBUTES_TABLE = "UserAttributes"
        const val USER_ATTRIBUTES_KEY = "key"
        const val USER_ATTRIBUTES_VALUE = "value"

        /**
         * One row per key: inserting a duplicate key deletes the old row and inserts the new one
         * under a new id. Both columns are NOT NULL.
         */
        private const val CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE = "create table if not exists " +
                USER_ATTRIBUTES_TABLE + " (" +
                "id" + " INTEGER PRIMARY KEY," +
                USER_ATTRIBUTES_KEY + " TEXT NOT NULL," +
                USER_ATTRIBUTES_VALUE + " TEXT NOT NULL," +
                "UNIQUE (" + USER_ATTRIBUTES_KEY + ") ON CONFLICT REPLACE" + ");"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_USER_ACCOUNT_ATTRIBUTES_TABLE)
    }

    /**
     * Reuses an open connection; only when db is null or closed does it open one through
     * getSafeDb.
     */
    override fun onOpenRequested(writable: Boolean) {
        if (this.db != null && this.db!!.isOpen)
            return
        db = getSafeDb(writable)
    }

    /**
     * Requests writableDatabase whatever writable is; the flag only reaches
     * Utils.handleDbException. db!! throws if recovery leaves db null.
     */
    override fun getSafeDb(writable: Boolean): SQLiteDatabase {
        try {
            db = writableDatabase
        } catch (sqLiteException: SQLiteException) {
            val aii = identifiersDaoImpl.getAttribute("aii") ?: ""
            db = Utils.handleDbException(this, context, DATABASE_NAME, aii, writable, tag)
        }
        return db!!
    }

    override fun onUpgrade(db: SQLiteDatabase, i: Int, i1: Int) {}
}
