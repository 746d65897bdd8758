/*
 * Gson fills the private list from the JSON key farecappings, and fareCappingList exposes it
 * read-only; it is null when the key is absent.
 */
package co.tallato.domain.interactor.fare_capping

import co.tallato.domain.model.fare_capping.FareCapping
import com.google.gson.annotations.SerializedName

class FareCappingResponse {
    @SerializedName("farecappings")
    private var fareCappings: List<FareCapping>? = null

    val fareCappingList: List<FareCapping>?
        get() = fareCappings
}
