/*
 * Optional origin, destination and date for the schedule use cases; each use case requires the
 * fields it reads.
 */
package co.tallato.domain.interactor.schedules

import co.tallato.domain.interactor.UseCase

import java.util.Date

class GTFSRequestValues(
        val originId: String? = null,
        val destinationId: String? = null,
        val date: Date? = null) : UseCase.RequestValues
