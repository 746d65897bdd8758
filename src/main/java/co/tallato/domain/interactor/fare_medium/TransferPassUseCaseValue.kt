/*
 * Names the source and target fare media and the pass UUIDs to move.
 */
package co.tallato.domain.interactor.fare_medium

data class TransferPassUseCaseValue(
    val fromFareMediumId: String,
    val passUUIDList: List<String>,
    val toFareMediumId: String
)
