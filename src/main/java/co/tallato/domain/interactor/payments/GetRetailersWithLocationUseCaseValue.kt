/*
 * Holds the coordinates, search radius and order UUID for a coordinate-based retailer lookup.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

data class GetRetailersWithLocationUseCaseValue(val lattitude: Double, val logitude: Double, val radius: Double, val orderUuid: String) :
    UseCase.RequestValues
