/*
 * Request value naming the pass to transfer by its UUID and its destination.
 */
package co.tallato.domain.interactor.passes

import co.tallato.domain.interactor.UseCase

class TransferPassUseCaseValue(
    val passUuid: String,
    val destination: String
) : UseCase.RequestValues
