/*
 * Loads every security question through a use case, wraps the questions in a
 * SecurityQuestionAdapter, and publishes the adapter together with loading and error state through
 * LiveData from the base view model. Submitting returns nothing directly. It asks the adapter for
 * the final list, which flows from the adapter's finalQuestionAnswerSetLiveData into
 * finalQuestionAnswerLiveData, where the fragment observes it. get must succeed before submit has
 * any effect.
 */
package co.tallato.securityquestion.signup

import androidx.lifecycle.MutableLiveData
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.securityquestion.SecurityQuestionAdapter
import co.tallato.securityquestion.base.SecurityQuestionBaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel Class , for SecurityQuestionSignUpFragment
 */

class SecurityQuestionSignUpViewModel(
    private val getAllSecurityQuestionUseCase: GetAllSecurityQuestionUseCase,
    private val confHelper: ConfHelper
) : SecurityQuestionBaseViewModel() {

    /**
     * Requests the final security question list from the adapter.
     */
    override fun submit() {
        // This is null until get succeeds with a question list, so submit does nothing before
        // then.
        val securityQuestionAdapter = securityQuestionsAdapterLiveData.value
        securityQuestionAdapter?.getFinalSecurityQuestionList()
    }

    /**
     * Gets all the security questions.
     */
    override fun get() {

        // This is set synchronously, before the use case is launched.
        loadingStateLiveData.value = true

        uiScope.launch {
            when (val result = getAllSecurityQuestionUseCase(Unit)) {
                is Result.Success -> {
                    // If the data or its question list is null, no adapter is published, but the
                    // loading flag is still cleared below.
                    result.data?.let {
                        it.securityQuestionInfoList?.let { securityQuestions ->
                            val securityQuestionAdapter =
                                SecurityQuestionAdapter(
                                    confHelper,
                                    it.securityQuestionDisplayLimit,
                                    ArrayList(),
                                    securityQuestions
                                )
                            // observeForever needs no lifecycle owner, so every set the adapter
                            // emits is forwarded whatever state the screen is in.
                            securityQuestionAdapter.finalQuestionAnswerSetLiveData.observeForever {
                                finalQuestionAnswerLiveData.value = it
                            }
                            // The adapter is published after the forwarding observer is attached,
                            // so any final set it later emits reaches finalQuestionAnswerLiveData.
                            securityQuestionsAdapterLiveData.value = securityQuestionAdapter
                        }
                    }
                    loadingStateLiveData.value = false
                }
                is Result.Failure -> {
                    (errorLiveData as MutableLiveData<BMError>).value = result.bmError.first()
                    // Only the first BMError of the failure is published. Both branches clear the
                    // loading flag.
                    loadingStateLiveData.value = false
                }
                else -> Timber.d("UnImplemented else block: SecurityQuestion Result")
            }
        }

    }

}
