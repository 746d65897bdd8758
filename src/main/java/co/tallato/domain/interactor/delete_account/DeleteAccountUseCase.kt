/*
 * Asks the repository to delete the account with no input and returns its Response through
 * UseCaseV2 with the given handler.
 */
package co.tallato.domain.interactor.delete_account

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.DeleteAccountRepository

class DeleteAccountUseCase(
    private val repository: DeleteAccountRepository,
    private val handler: ErrorHandler
) : UseCaseV2<Unit, Any>(handler) {

    /**
     * The payload is typed Any, so callers get no typed result.
     */
    override suspend fun execute(parameters: Unit): Response<Any> =
        repository.deleteAccount()
}
