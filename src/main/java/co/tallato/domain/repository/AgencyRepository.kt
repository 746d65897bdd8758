/*
 * Declares a single suspending call that loads the agency list wrapped in Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.model.common.Response

interface AgencyRepository: Repository {
    suspend fun getAgencyList(): Response<AgencyListResponse>
}
