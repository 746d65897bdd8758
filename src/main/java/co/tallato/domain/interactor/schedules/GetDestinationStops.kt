/*
 * Passes only the origin id from GTFSRequestValues to the GTFS repository. The error handler goes
 * to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Stop

/**
 * Gets the destination stops for the origin stop of the request
 */
class GetDestinationStops(
        private val repository: GTFSRepository,
        handler: ErrorHandler
) : UseCaseV2<GTFSRequestValues, List<Stop>>(handler) {

    /**
     * originId must be set, because a null value throws NullPointerException here. destinationId
     * and date are ignored.
     */
    suspend override fun execute(params: GTFSRequestValues): Response<List<Stop>> {
        return repository.getDestinations(params.originId!!)
    }
}
