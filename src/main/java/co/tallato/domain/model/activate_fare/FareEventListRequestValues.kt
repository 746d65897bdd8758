/*
 * Request input for listing fare events, keyed by an optional organization UUID.
 */
package co.tallato.domain.model.activate_fare

import co.tallato.domain.interactor.UseCase

data class FareEventListRequestValues(
    val organizationUuid: String?
) : UseCase.RequestValues
