/*
 * Gson wrapper holding fare categories parsed from the "farecategories" key.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class FareCategoryResponse(
    @SerializedName("farecategories")
    val fareCategories: List<FareCategory> = arrayListOf()
)
