/*
 * Sends an UpdateSecurityQuestion to the repository and hands back its SecurityQuestionsResponse,
 * as a use case whose input is the update itself.
 */
package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

class UpdateSecurityQuestionUseCase(private val securityQuestionRepository: SecurityQuestionRepository,
                                    errorHandler: BmErrorHandler) : UseCaseV2<UpdateSecurityQuestion,
        SecurityQuestionsResponse>(errorHandler) {
    /**
     * The item reaches the repository as given, with no checks here, and its Response is returned
     * unchanged.
     */
    override suspend fun execute(item: UpdateSecurityQuestion): Response<SecurityQuestionsResponse> =
            securityQuestionRepository.updateSecurityQuestions(item)

}
