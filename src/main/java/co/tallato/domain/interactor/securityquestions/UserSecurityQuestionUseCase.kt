/*
 * Reads the security questions of the user from the repository, as a use case that takes no input.
 */
package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository

class UserSecurityQuestionUseCase(private val securityQuestionRepository: SecurityQuestionRepository,
                                  errorHandler: BmErrorHandler) : UseCaseV2<Unit,
        SecurityQuestionsResponse>(errorHandler) {
    /**
     * Unit carries no data, so which user is meant is left to the repository, and its Response is
     * returned unchanged.
     */
    override suspend fun execute(item: Unit): Response<SecurityQuestionsResponse> =
            securityQuestionRepository.getSecurityQuestionOfUser()
}
