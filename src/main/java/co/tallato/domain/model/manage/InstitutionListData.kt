/*
 * Gson wrapper exposing the institutions listed under the "institutions" key.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class InstitutionListData(
    @SerializedName("institutions")
    val institutions: List<Institution>
)
