/*
 * Holds the fare medium id for a subscriptions lookup, and that id may be null.
 */
package co.tallato.domain.interactor.subscriptions

import co.tallato.domain.interactor.UseCase

data class SubscriptionsUseCaseValue(
        val fareMediumId: String?
) : UseCase.RequestValues {

}
