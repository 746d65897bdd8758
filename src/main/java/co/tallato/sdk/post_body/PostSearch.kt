/*
 * Holds a search request body that Gson writes under snake_case keys; the filter, sort and keyword
 * lists default to empty.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

/**
 * childOrganizationUuid is transient, so Gson leaves it out of the JSON.
 */
data class PostSearch(
    @SerializedName("return")
    var _return: String? = null,

    @SerializedName("applied_filters")
    var appliedFilters: List<AppliedFilter> = mutableListOf(),

    @SerializedName("sort")
    var sort: List<Sort> = mutableListOf(),

    @SerializedName("faremedia_id")
    var fareMediaId: String? = "",

    @SerializedName("keyword_search")
    var search: List<Search> = mutableListOf(),

    @Transient
    var childOrganizationUuid: String? = null
)
