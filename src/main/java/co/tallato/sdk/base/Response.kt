/*
 * Wraps a server reply with Gson-mapped errors, a server timestamp and a typed payload.
 * getErrorIfAny reduces the reply to at most one BMError, and server errors take priority over the
 * clock check.
 */
package co.tallato.sdk.base

import co.tallato.sdk.BMError
import co.tallato.sdk.Utils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class Response<T>(
        @SerializedName("errors")
        val errors: List<BMError> = ArrayList(),
        @SerializedName("server_time")
        val serverTime: String? = Utils.convertCalenderToServerTimeString(Calendar.getInstance()),
        @SerializedName("data")
        val data: T
) {
    /**
     * Gson can leave a non-null Kotlin field null, so the null check is needed.
     */
    private fun hasErrors(): Boolean {
        @Suppress("SENSELESS_COMPARISON")
        return errors != null && errors.isNotEmpty()
    }

    fun getErrorIfAny(): BMError? {
        return if (hasErrors())
            // Only the first error is kept, and a null message becomes an empty string.
            BMError(errors.first().code, errors.first().message ?: "")
        else if (serverTime != null && Utils.isServerTimeWithin5MinuteRange(serverTime as String)) {
            null
        } else
            // Missing server time or server time outside the allowed range
            BMError(122, "")
    }
}
