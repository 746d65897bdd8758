/*
 * Implements the Dao table operations on top of a DbOpenHelper. Each method is synchronized on the
 * DAO instance and asks the helper to open the database, writable for changes and readable for
 * queries. It then runs one SQLiteDatabase call and calls dbHelper.close() in finally. Exceptions
 * are printed and become a false result or a null cursor, so callers never see SQL exceptions.
 */
package co.tallato.sdk.data.data_store.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException

abstract class AbstractDao<T> (private val dbHelper: DbOpenHelper) : Dao<T> {

    /**
     * Returns true unless delete reports -1 or throws, so deleting zero matching rows still counts
     * as success.
     */
    @Synchronized
    override fun delete(table: String, whereClause: String, whereArgs: Array<String>): Boolean {
        var hasError = false

        try {
            dbHelper.open(true)
            hasError = dbHelper.db?.delete(table, whereClause, whereArgs) == -1
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
            hasError = true
        } catch (e: SQLiteException) {
            e.printStackTrace()
            hasError = true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            hasError = true
        } catch (e: Exception) {
            e.printStackTrace()
            hasError = true
        } finally {
            // The helper's close, as shown, is empty, so the connection stays open for later
            // calls.
            dbHelper.close()
        }

        return hasError.not()
    }

    @Synchronized
    override fun deleteAllItems(table: String): Boolean {
        var hasError = false
        try {
            // The delete runs on the database returned by getSafeDb, not on dbHelper.db.
            val db = dbHelper.getSafeDb(true)
            dbHelper.open(true)
            // Here the flag holds success: it is true when delete did not return -1, and any
            // exception leaves it false.
            hasError = db.delete(table, null, null) != -1
        } catch (e: android.database.sqlite.SQLiteDatabaseCorruptException) {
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

        return hasError
    }

    @Synchronized
    override fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Boolean {
        var hasError = false
        try {
            dbHelper.open(true)
            // insert returns the new row id or -1L, so only -1L marks an error.
            hasError = dbHelper.db?.insert(table, nullColumnHack, values)  == -1L
        } catch (e: SQLiteException) {
            e.printStackTrace()
            hasError = true
        } catch (e: Exception) {
            e.printStackTrace()
            hasError = true
        } finally {
            dbHelper.close()
        }
        return hasError.not()
    }

    /**
     * The cursor goes back open, and the caller must close it, for example through mapToList or
     * mapToOne. The close in finally leaves it usable because the helper's close does nothing.
     */
    @Synchronized
    override fun query(table: String, columns: Array<String>?, selection: String, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?): Cursor? {
        var result: Cursor? = null
        try {
            dbHelper.open(false)
            result = dbHelper.db?.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)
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
        return result
    }

    @Synchronized
    override fun update(table: String, contentValues: ContentValues, whereClause: String, whereArgs: Array<String>): Boolean {
        var hasError = false
        try {
            dbHelper.open(true)
            hasError = dbHelper.db?.update(table, contentValues, whereClause, whereArgs) == -1
        } catch (e: SQLiteDatabaseCorruptException) {
            e.printStackTrace()
            hasError = true
        }
        catch (e: SQLiteException) {
            e.printStackTrace()
            hasError = true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            hasError = true
        } catch (e: Exception) {
            e.printStackTrace()
            hasError = true
        } finally {
            dbHelper.close()
        }
        return hasError.not()
    }
}
