/*
 * Implements the security-question remote store by forwarding each method to the coroutine API
 * held by OvertureRestApiStore. No mapping or error handling is done here, so whatever Response
 * the API yields reaches the repository as it is.
 */
package co.tallato.data.securityquestions.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

/**
 * The application and both APIs go to OvertureRestApiStore, which exposes the coroutineApi used
 * below.
 */
class SecurityQuestionRemoteEntityStoreImpl(application: Application,
                                            overtureApi: OvertureRestApi, coroutineApi:
                                            CoroutineOvertureApi) :
        OvertureRestApiStore(application,overtureApi,coroutineApi), SecurityQuestionRemoteEntityStore {


    override suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse> {
        return coroutineApi.getSecurityQuestionsOfUser()
    }

    override suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse> {
        return coroutineApi.getSecurityQuestions()
    }

    /**
     * The request object passes through unchanged.
     */
    override suspend fun updateSecurityQuestions(question: UpdateSecurityQuestion): Response<SecurityQuestionsResponse> {
        return coroutineApi.updateSecurityQuestions(question)
    }
}
