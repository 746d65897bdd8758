/*
 * One institution from a list response, pairing its institution id with its name.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class Institution(
    @SerializedName("institution_id")
    val institutionId: String,
    @SerializedName("name")
    val name: String
)
