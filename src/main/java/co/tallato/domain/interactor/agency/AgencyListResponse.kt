/*
 * Holds the agency list reply as Gson fills it from the parent_org and child_orgs keys.
 */
package co.tallato.domain.interactor.agency

import co.tallato.domain.model.agency.Agency

import com.google.gson.annotations.SerializedName

class AgencyListResponse {

    @SerializedName("parent_org")
    private val parentAgency: Agency? = null

    @SerializedName("child_orgs")
    var childAgencies: MutableList<Agency>? = null
        /**
         * Only Gson or this class can assign the list; callers just read it.
         */
        private set
}
