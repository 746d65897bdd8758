/*
 * Pairs a fare medium UUID with the activation body sent for it.
 */
package co.tallato.domain.model.activate_fare

data class FareActivationRequestValues(
    val fareMediumUuid: String, val fareActivationRequestBody: FareActivationRequestBody
)
