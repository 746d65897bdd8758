/*
 * Declares the network calls for security questions: the user's chosen questions, the full list,
 * and an update.
 */
package co.tallato.data.securityquestions.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

interface SecurityQuestionRemoteEntityStore : RemoteEntityStore {

    suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse>

    suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse>

    /**
     * Suspends until the server answers, and the result arrives already wrapped in Response.
     */
    suspend fun updateSecurityQuestions(question:UpdateSecurityQuestion): Response<SecurityQuestionsResponse>
}
