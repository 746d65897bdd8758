/*
 * Checks UPass eligibility through ManageRepository, and gives a BmErrorHandler to the UseCaseV2
 * base class.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.repository.ManageRepository

class VerifyUPassEligibilityUseCase(
    private val manageRepository: ManageRepository,
    bmErrorHandler: BmErrorHandler) : UseCaseV2<UPassVerificationUseCaseValue, UPassEligibilityResponseData>(bmErrorHandler) {
    /**
     * The institutionId is passed as its own argument, while fareMediumId and registrationCode are
     * repackaged into a UPassEligibilityRequestData. The repository therefore receives the
     * institution separately from the other two fields.
     */
    override suspend fun execute(value: UPassVerificationUseCaseValue): Response<UPassEligibilityResponseData> = manageRepository.checkUPassEligibility(
        value.institutionId,
        UPassEligibilityRequestData(value.fareMediumId, value.registrationCode)
    )
}
