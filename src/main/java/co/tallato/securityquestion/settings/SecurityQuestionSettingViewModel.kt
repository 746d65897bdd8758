/*
 * Loads the full security-question catalogue and the user's linked questions at the same time,
 * builds a SecurityQuestionAdapter from them and publishes it through
 * securityQuestionsAdapterLiveData. get() starts the load, processAllQuestions reports any failure
 * or builds the adapter, and extractPair sets areQuestionsLinked and securityQuestionDisplayLimit
 * before the adapter is constructed. Whenever the adapter emits a non-empty answer set, update
 * sends it together with areQuestionsLinked and reports the outcome through the loading, success
 * and error LiveData.
 */
package co.tallato.securityquestion.settings

import androidx.lifecycle.MutableLiveData
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import co.tallato.securityquestion.SecurityQuestionAdapter
import co.tallato.securityquestion.base.SecurityQuestionBaseViewModel
import timber.log.Timber
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SecurityQuestionSettingViewModel(private val userSecurityQuestionUseCase: UserSecurityQuestionUseCase,
                                       private val getAllSecurityQuestionUseCase: GetAllSecurityQuestionUseCase,
                                       private val updateSecurityQuestionUseCase: UpdateSecurityQuestionUseCase,
                                       private val confHelper: ConfHelper) : SecurityQuestionBaseViewModel() {

    /**
     * Becomes true only when the user's linked list is non-empty; update sends it, so the request
     * tells the backend whether questions were already linked.
     */
    var areQuestionsLinked = false
        private set

    /**
     * Starts at 3, but extractPair replaces it with the server value before processAllQuestions
     * passes it to the adapter.
     */
    private var securityQuestionDisplayLimit = 3

    override fun get() {
        fetchSecurityQuestions()
    }

    private fun fetchSecurityQuestions() {
        loadingStateLiveData.value = true
        uiScope.launch {
            // Both use cases run concurrently in uiScope, and both results are awaited before
            // either is looked at.
            val allQuestionsDeferred = async { getAllSecurityQuestionUseCase(Unit) }
            val userQuestionsDeferred = async { userSecurityQuestionUseCase(Unit) }

            processAllQuestions(allQuestionsDeferred.await(), userQuestionsDeferred.await())

        }
    }

    private fun processAllQuestions(
        allSecurityQuestionResult: Result<SecurityQuestionsResponse>,
        userSecurityQuestionResult: Result<SecurityQuestionsResponse>
    ) {
        // The catalogue is checked first, so if both calls fail, only the catalogue's first error
        // is shown.
        if (allSecurityQuestionResult is Result.Failure) {
            loadingStateLiveData.value = false
            (errorLiveData as MutableLiveData<Any?>).value = allSecurityQuestionResult.bmError.first()
            return
        }

        if (userSecurityQuestionResult is Result.Failure) {
            loadingStateLiveData.value = false
            (errorLiveData as MutableLiveData<Any?>).value = userSecurityQuestionResult.bmError.first()
            return
        }

        val allQuestionSetPair: Pair<List<SecurityQuestionInfo>, List<SecurityQuestionInfo>> =
            extractPair(allSecurityQuestionResult, userSecurityQuestionResult)

        // If the catalogue is empty, no adapter is published and loadingStateLiveData keeps its
        // earlier value.
        if (allQuestionSetPair.first.isNotEmpty()) {
            loadingStateLiveData.value = false
            securityQuestionsAdapterLiveData.value = SecurityQuestionAdapter(
                confHelper,
                securityQuestionDisplayLimit,
                allQuestionSetPair.second,
                allQuestionSetPair.first
            ).also {
                // observeForever is not tied to a lifecycle, so the observer added here stays
                // attached to this adapter's LiveData.
                it.finalQuestionAnswerSetLiveData.observeForever {
                    it?.let {
                        // Null or empty emissions are skipped, and each non-empty emission sends
                        // its own update request.
                        if (it.isNotEmpty()) {
                            finalQuestionAnswerLiveData.value = it
                            update(UpdateSecurityQuestion(it, areQuestionsLinked))
                        }
                    }
                }
            }
        }
    }

    /**
     * Since both the question set have same model, the result is extracted in pair.
     * The pair is case as given below :
     * First   -> Available questions list, basically the total questions available -> Safe cast as list
     * Second  -> User linked questions list= > Safe cast as collection
     *
     * */
    private fun extractPair(
        allSecurityQuestionResult: Result<SecurityQuestionsResponse>,
        userSecurityQuestionResult: Result<SecurityQuestionsResponse>
    ): Pair<List<SecurityQuestionInfo>, List<SecurityQuestionInfo>> {
        var first: List<SecurityQuestionInfo> = ArrayList()
        var second: List<SecurityQuestionInfo> = ArrayList()

        if (allSecurityQuestionResult is Result.Success && userSecurityQuestionResult is Result.Success) {
            // Requires both data and securityQuestionDisplayLimit to be present, because a null at
            // either point throws here.
            securityQuestionDisplayLimit =
                allSecurityQuestionResult.data?.securityQuestionDisplayLimit!!
            allSecurityQuestionResult.data?.securityQuestionInfoList?.let { first = it }
            userSecurityQuestionResult.data?.securityQuestionInfoList?.let {
                // For example, two linked questions give areQuestionsLinked = true and second of
                // size 2, while a null list leaves false and an empty list.
                areQuestionsLinked = it.isNotEmpty()
                second = it
            }
        }
        return Pair(first, second)
    }

    // Sends the user's answered questions to the backend.
    private fun update(c: UpdateSecurityQuestion) {
        uiScope.launch {
            when (val result: Result<SecurityQuestionsResponse> =
                updateSecurityQuestionUseCase(c)
            ) {
                is Result.Success -> {
                    // Loading is cleared only once the update result arrives, on either success or
                    // failure.
                    loadingStateLiveData.value = false
                    result.data?.let {
                        successLiveData.value = it
                    }

                    // The SDK flag is only ever switched from false to true and is never reset
                    // here.
                    if (!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()) {
                        TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true)
                    }
                }
                is Result.Failure -> {
                    loadingStateLiveData.value = false
                    (errorLiveData as MutableLiveData<Any?>).value = result.bmError.first()
                }
                else -> {
                    // Any result that is neither Success nor Failure is only logged, so the
                    // loading state stays unchanged.
                    Timber.d("UnImplemented else block: UserSecurityQuestion update")
                }
            }
        }
    }

    override fun submit() {
        // The returned list is discarded and nothing happens when no adapter has been published
        // yet.
        securityQuestionsAdapterLiveData.value?.getFinalSecurityQuestionList()
    }
}
