/*
 * Wraps the list of FilterDetails found under the JSON key deep_link_results.
 */
package co.tallato.domain.model.store.filter

import com.google.gson.annotations.SerializedName

data class DeepLinkResults(
    @SerializedName("deep_link_results") val deepLinkResults: List<FilterDetails>
)
