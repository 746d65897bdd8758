package co.tallato.sdk

import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Get is user online
 */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
    // A missing active network counts as offline, as does one that exists but is not connected.
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Apply a function to all rows in a cursor (without closing it)
 */
inline fun <T: Any?> Cursor?.map(transform: (Cursor) -> T): Collection<T> {
    // A null cursor or one with no rows yields an empty list. The cursor position is left after
    // the last row.
    val result = mutableListOf<T>()
    if(this?.moveToFirst() == true) {
        do {
            result.add(transform(this))
        } while (moveToNext())
    }
    return result
}

/**
 * Apply a function to all rows in a cursor and close it afterwards
 */
inline fun <T: Any?> Cursor?.mapAndClose(transform: (Cursor) -> T): Collection<T> {
    // use closes the cursor even if transform throws. A null cursor still returns an empty list.
    return use {
        val result = mutableListOf<T>()
        if(this?.moveToFirst() == true) {
            do {
                result.add(transform(this))
            } while (moveToNext())
        }
        result
    }
}

/**
 * Apply a function to all rows in a cursor (without closing it)
 */
inline fun <T: Any?, R: MutableCollection<T>> Cursor?.mapTo(result: R, transform: (Cursor) -> T): R {
    // Rows are appended to the caller's collection, so existing entries are kept. A set target
    // drops duplicates.
    if(this?.moveToFirst() == true) {
        do {
            result.add(transform(this))
        } while (moveToNext())
    }
    return result
}



/**
 * Make database transaction
 */
inline fun <T> SQLiteDatabase.transaction(body: SQLiteDatabase.() -> T): T {
    // The transaction is committed only if body returns normally. If body throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
    beginTransaction()
    try {
        val result = body()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

fun View.show(){
    this.visibility = View.VISIBLE
}
fun View.invisible(){
    // INVISIBLE keeps the view's layout space, unlike hide, which uses GONE.
    this.visibility = View.INVISIBLE
}

fun View.hide(){
    this.visibility = View.GONE
}
