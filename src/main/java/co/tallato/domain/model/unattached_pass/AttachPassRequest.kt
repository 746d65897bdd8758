/*
 * Request body that pairs the pass ids, sent as "passes", with the fare medium id, sent as
 * "faremedium_id".
 */
package co.tallato.domain.model.unattached_pass

import com.google.gson.annotations.SerializedName

data class AttachPassRequest(
    @SerializedName("passes")
    var passUIdList: List<String>,
    @SerializedName("faremedium_id")
    var fareMediumId: String
)
