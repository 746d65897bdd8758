package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.DataObjects.Schedule

/**
 * Gets the schedules between the origin and destination of the request on its date
 */
class GetSchedules(
        private val repository: GTFSRepository,
        handler: ErrorHandler
) : UseCaseV2<GTFSRequestValues, List<Schedule>>(handler) {

    /**
     * Origin, destination and date are all passed as given, including nulls; any defaulting is
     * left to the repository.
     */
    suspend override fun execute(params: GTFSRequestValues): Response<List<Schedule>> {
        return repository.getSchedules(params.originId!!, params.destinationId!!, params.date!!)
    }
}
