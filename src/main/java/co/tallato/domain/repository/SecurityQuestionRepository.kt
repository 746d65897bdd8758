/*
 * Declares suspending calls to list available security questions, read the user's chosen ones and
 * update them. All three share SecurityQuestionsResponse as their payload type.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

interface SecurityQuestionRepository : Repository {

    suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse>

    suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse>

    suspend fun updateSecurityQuestions(updateSecurityQuestion: UpdateSecurityQuestion): Response<SecurityQuestionsResponse>

}
