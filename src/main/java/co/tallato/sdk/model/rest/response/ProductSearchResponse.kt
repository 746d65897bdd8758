/*
 * Models a product search reply as Gson reads it: a list of entity results plus the filters that
 * were applied.
 */
package co.tallato.sdk.model.rest.response

import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.post_body.AppliedFilter

import com.google.gson.annotations.SerializedName

/**
 * Only appliedFilters is declared nullable, so callers must handle that key being null.
 */
data class ProductSearchResponse(
        @SerializedName("results")
        val results: List<EntityResult>,
        @SerializedName("applied_filters")
        val appliedFilters: List<AppliedFilter>?
)
