/*
 * Loads the transit agencies from the GTFS repository. The request carries no values, and the
 * handler goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Agency

class GetAgenciesUseCase(
        private val repository: GTFSRepository,
        handler: ErrorHandler
) : UseCaseV2<UseCase.EmptyRequestValues, List<Agency>>(handler) {

    /**
     * Returns the repository's Response as is, with no filtering or mapping.
     */
    suspend override fun execute(params: UseCase.EmptyRequestValues): Response<List<Agency>> {
        return repository.getAgencies()
    }
}
