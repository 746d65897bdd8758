/*
 * Shared helpers for the use case tests: waiting on a LiveData result by pumping the main looper,
 * building a BMResponse from JSON and errors, and reading a failure's error codes as pairs.
 */
package co.tallato.domain

import android.os.Looper
import androidx.lifecycle.LiveData
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.helpers.GsonFactory
import org.robolectric.Shadows.shadowOf

/** Waits (main looper driven) until the LiveData holds something other than Loading. */
fun <T> LiveData<Result<T>>.awaitResult(): Result<T> {
    // The empty observer makes the LiveData active so its source starts producing; it is never
    // removed.
    observeForever { }
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        val v = value
        // Loading and null values are skipped; the first other value is returned.
        if (v != null && v !is Result.Loading) return v
        Thread.sleep(10)
    }
    // Reached when no final result arrives within five seconds.
    throw AssertionError("no result")
}

/**
 * The data JSON is parsed with the app's GsonFactory Gson; a null dataJson leaves data null, and
 * the errors go into a mutable list in the order given.
 */
fun response(dataJson: String? = null, vararg errors: BMError): BMResponse = BMResponse().apply {
    data = dataJson?.let { GsonFactory.getGson().fromJson(it, Data::class.java) }
    this.errors = errors.toMutableList()
}

/**
 * The cast fails with ClassCastException on anything but Failure, so it also asserts the result
 * type.
 */
fun codes(result: Result<*>): List<Pair<Int, String?>> =
    (result as Result.Failure).bmError.map { it.code to it.message }
