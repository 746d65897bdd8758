/*
 * Holds the address, search radius and order UUID for an address-based retailer lookup.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

data class GetRetailersWithAddressUseCaseValue(val address: String, val radius: Double, val orderUuid: String) :
    UseCase.RequestValues
