/*
 * Fetches the organization list from the delete-account repository with no input and returns the
 * repository's Response through UseCaseV2 with the given error handler.
 */
package co.tallato.domain.interactor.delete_account

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.delete_account.OrganizationListResponse
import co.tallato.domain.repository.DeleteAccountRepository

class OrganizationListUseCase(
    private val repository: DeleteAccountRepository,
    private val handler: ErrorHandler
) : UseCaseV2<Unit, OrganizationListResponse>(handler) {

    /**
     * The Unit parameter is unused, and the response is passed back unchanged.
     */
    override suspend fun execute(parameters: Unit): Response<OrganizationListResponse> =
        repository.getOrganizationList()
}
