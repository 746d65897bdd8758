/*
 * Holds the three string ids that VerifyUPassEligibilityUseCase needs to check UPass eligibility.
 */
package co.tallato.domain.interactor.manage

data class UPassVerificationUseCaseValue(
    val institutionId: String,
    val fareMediumId: String,
    val registrationCode: String)
