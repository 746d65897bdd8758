/*
 * Holds the passes that Gson reads from the "passes" field of an unattach response; the list is
 * nullable and mutable.
 */
package co.tallato.domain.model.unattached_pass

import co.tallato.sdk.Pass

import com.google.gson.annotations.SerializedName

data class UnAttachPassResponse(
    @SerializedName("passes")
    var passes: List<Pass>?
)
