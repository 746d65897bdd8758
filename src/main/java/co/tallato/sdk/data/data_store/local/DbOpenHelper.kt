/*
 * Opens a sqlcipher database, keeps the connection in db and leaves the opening logic to
 * subclasses through onOpenRequested and getSafeDb. open calls onOpenRequested only when db is
 * null or closed. close does nothing, so the connection outlives each DAO call. The mappers turn
 * cursors into objects.
 */
package co.tallato.sdk.data.data_store.local

import android.content.Context
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper
import rx.functions.Func1

/**
 * key is passed to the parent as the database password.
 */
abstract class DbOpenHelper (context: Context, databaseName: String, key: String, factory: SQLiteDatabase.CursorFactory?, version: Int)
    : SQLiteOpenHelper(context,
        databaseName, key, factory, version, 1, null, null, false) {
    var db: SQLiteDatabase? = null

    private val isOpen: Boolean
        get() = db?.isOpen ?: false

    abstract fun getSafeDb(writableIfPossible: Boolean): SQLiteDatabase

    /**
     * Returns an empty list for a null cursor or zero rows. Otherwise mapper runs once per row, so
     * three rows give three items, and the cursor is closed in every non-null case.
     */
    fun <T> mapToList(cursor: Cursor?, mapper: Func1<Cursor, T>): List<T> {
        val result = ArrayList<T>()

        if (cursor == null) {
            return result
        } else if (cursor.count == 0) {
            cursor.close()
            return result
        } else {
            cursor.use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(mapper.call(cursor))
                }
            }
        }

        return result
    }

    /**
     * Maps only the first row; a mapper exception yields null, and the cursor is always closed.
     */
    fun <T> mapToOne(cursor: Cursor?, mapper: Func1<Cursor, T>): T? {
        if (cursor == null) {
            return null
        } else if (cursor.count == 0) {
            cursor.close()
            return null
        } else {
            cursor.moveToFirst()
            try {
                cursor.moveToFirst()
                return mapper.call(cursor)
            } catch (e: Exception) {
                return null
            } finally {
                cursor.close()
            }
        }
    }

    fun open(writableIsPreferable: Boolean) {
        val needOpen = !isOpen
        if (needOpen) {
            onOpenRequested(writableIsPreferable)
        }
    }

    // Does not close the database
    @Synchronized override fun close() {}

    abstract fun onOpenRequested(writePreferable: Boolean)
}
