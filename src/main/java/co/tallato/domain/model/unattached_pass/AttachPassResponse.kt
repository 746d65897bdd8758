/*
 * Response that carries a "success" flag, which defaults to true when no value is passed.
 */
package co.tallato.domain.model.unattached_pass

import com.google.gson.annotations.SerializedName

data class AttachPassResponse(
        @SerializedName("success")
        val success: Boolean = true
)
