/*
 * Fetches the stops that can be offered as origins from the GTFS repository. Empty request values
 * are enough because no filter is applied.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Stop

/**
 * Gets the stops that can be chosen as origin
 */
class GetOriginStops(
        private val repository: GTFSRepository,
        handler: ErrorHandler
) : UseCaseV2<UseCase.EmptyRequestValues, List<Stop>>(handler) {

    /**
     * The repository's Response is returned unchanged; no error conversion happens in this method.
     */
    suspend override fun execute(params: UseCase.EmptyRequestValues): Response<List<Stop>> {
        return repository.getOriginStops()
    }
}
