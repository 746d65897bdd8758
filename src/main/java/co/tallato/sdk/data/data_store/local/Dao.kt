/*
 * Table operations that AbstractDao implements. Delete, clear, insert and update report success as
 * a Boolean, while query returns a Cursor or null.
 */
package co.tallato.sdk.data.data_store.local

import android.content.ContentValues
import android.database.Cursor

interface Dao <T> {
    fun delete(table: String, whereClause: String, whereArgs: Array<String>): Boolean
    fun deleteAllItems(table: String): Boolean
    fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Boolean
    fun query(table: String, columns: Array<String>?, selection: String, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?): Cursor?
    fun update(table: String, contentValues: ContentValues, whereClause: String, whereArgs: Array<String>): Boolean
}
