/*
 * Holds the passes that Gson reads from the "passes" field of a transfer response; the list is
 * nullable and mutable.
 */
package co.tallato.domain.model.ticket_storage

import co.tallato.sdk.Pass

import com.google.gson.annotations.SerializedName

data class TransferPassResponse(
    @SerializedName("passes")
    var passes: List<Pass>?
)
