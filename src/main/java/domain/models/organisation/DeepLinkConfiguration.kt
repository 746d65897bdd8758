/*
 * Holds one nullable path that Gson reads from the JSON key "path".
 */
package domain.models.organisation

import com.google.gson.annotations.SerializedName

data class DeepLinkConfiguration(
    @SerializedName("path") val path: String?
)
