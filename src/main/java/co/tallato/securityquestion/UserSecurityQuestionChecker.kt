/*
 * Asks the server in the background whether a user not yet flagged as having security questions
 * actually has any, and reports an empty result through the listener. A non-empty list sets the
 * SDK flag instead, so later checks skip the request.
 */
package co.tallato.securityquestion

import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class UserSecurityQuestionChecker(
        private val useCase: UserSecurityQuestionUseCase,
        private val confHelper: ConfHelper
) {
    fun checkIfEmpty(listener: SecurityQuestionCheckListener) {
        // Nothing runs unless the flag is unset and the configuration blocks access without
        // questions.
        if (!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()
                && confHelper.blockAccessWithoutSecurityQuestions()) {
            GlobalScope.launch {
                val result = useCase.invoke(Unit)
                if (result is Result.Success) {
                    val data = (result.data as SecurityQuestionsResponse?) ?: return@launch
                    // A null or empty list reaches onEmpty through the elvis, while a null
                    // response has already returned above without calling it. The listener runs on
                    // GlobalScope's default dispatcher, not the main thread.
                    data.securityQuestionInfoList?.takeIf { it.isNotEmpty() }?.run {
                        if (!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()) {
                            TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true)
                        }
                    } ?: listener.onEmpty()
                } else {
                    Timber.d("UnImplemented else block: UserSecurityQuestionChecker checkIfEmpty")
                }
            }
        }
    }
}
