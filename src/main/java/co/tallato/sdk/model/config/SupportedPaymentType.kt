/*
 * Gson-read entry that names one payment type; the name may be null.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SupportedPaymentType(
    @SerializedName("name") val name: String?
)
