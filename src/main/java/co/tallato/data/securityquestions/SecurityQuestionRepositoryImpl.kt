/*
 * Exposes the security-question repository by passing each call to the remote entity store
 * inherited from RepositoryImpl and returning its Response unchanged. The reads and the update all
 * go over the network. The local store and the network manager are only handed to the superclass.
 */
package co.tallato.data.securityquestions

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

/**
 * Constructor parameters go only to RepositoryImpl; the methods reach the stores through members
 * inherited from it.
 */
class SecurityQuestionRepositoryImpl(networkManager: NetworkManager,
                                              remoteStore:SecurityQuestionRemoteEntityStore,
                                              localStore:SecurityQuestionLocalEntityStore) : RepositoryImpl<SecurityQuestionRemoteEntityStore,
        SecurityQuestionLocalEntityStore>(networkManager,remoteStore, localStore), SecurityQuestionRepository {


    override suspend fun getSecurityQuestionOfUser(): Response<SecurityQuestionsResponse> {
        return remoteEntityStore.getSecurityQuestionOfUser()
    }

    override suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse> {
        return remoteEntityStore.getSecurityQuestions()
    }

    /**
     * The update returns the same SecurityQuestionsResponse type that the reads return.
     */
    override suspend fun updateSecurityQuestions(question: UpdateSecurityQuestion): Response<SecurityQuestionsResponse> {
        return remoteEntityStore.updateSecurityQuestions(question)
    }
}
