/*
 * Fetches the full list of security questions from the repository, as a use case that takes no
 * input.
 */
package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository

class GetAllSecurityQuestionUseCase(private val securityQuestionRepository: SecurityQuestionRepository,
                                    errorHandler: BmErrorHandler) : UseCaseV2<Unit,
        SecurityQuestionsResponse>(errorHandler) {
    /**
     * The Unit input is ignored; the repository's Response is returned as is, errors included.
     */
    override suspend fun execute(unit: Unit): Response<SecurityQuestionsResponse> =
            securityQuestionRepository.getSecurityQuestions()
}
