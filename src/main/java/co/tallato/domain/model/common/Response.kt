/*
 * Wraps an API payload with server errors and server time, and derives one error to report from
 * them.
 */
package co.tallato.domain.model.common

import co.tallato.sdk.Utils

import com.google.gson.annotations.SerializedName

import java.util.Calendar

/**
 * serverTime defaults to the device's current time, so a Response built in code passes the time
 * check.
 */
data class Response<T>(
        @SerializedName("errors") val errors: List<BMError> = mutableListOf(),
    @SerializedName("server_time")
    val serverTime: String? = Utils.convertCalenderToServerTimeString(Calendar.getInstance()),
    @SerializedName("data") val data: T,
) {
    /**
     * Checks run in order: first server error, then missing or out-of-range time (122), then null
     * data (102); null means usable.
     */
    val errorIfAny: BMError? get() {
        return if (hasErrors()) {
            BMError(errors.first().code.toInt(), errors.first().message ?: "")
        } else if (serverTime == null || !Utils.isServerTimeWithin5MinuteRange(serverTime)) {
            BMError(122, "")
        } else if (data == null) {
            BMError(102)
        } else {
            null
        }
    }

    private fun hasErrors(): Boolean {
        // Gson reflection can leave errors null despite the non-null type.
        @Suppress("SENSELESS_COMPARISON")
        return errors != null && errors.isNotEmpty()
    }
}
