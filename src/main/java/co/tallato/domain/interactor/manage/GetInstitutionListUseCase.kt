/*
 * Fetches an institution list from ManageRepository for an integer id, and gives the UseCaseV2
 * base class a BmErrorHandler rather than an ErrorHandler.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.repository.ManageRepository

class GetInstitutionListUseCase(private val manageRepository: ManageRepository,
                                errorHandler: BmErrorHandler) : UseCaseV2<Int, InstitutionListData>(errorHandler) {
    /**
     * The request type is a bare Int rather than a RequestValues class, so the id is passed
     * straight through.
     */
    override suspend fun execute(institutionId: Int): Response<InstitutionListData> = manageRepository.getInstitutionList(institutionId)
}
