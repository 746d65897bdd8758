/*
 * Holds a parsed server reply with errors, server time and typed data; hasErrors also copes with
 * Gson leaving errors null.
 */
package co.tallato.domain.model.common

import com.google.gson.annotations.SerializedName

data class ApiResponse<out T>(
        @SerializedName("errors") val errors: List<BMError>,
        @SerializedName("server_time") val serverTime: String,
        @SerializedName("data") val data: T
) {
    @Suppress("SENSELESS_COMPARISON")
    fun hasErrors(): Boolean = errors != null && errors.isNotEmpty()
}
