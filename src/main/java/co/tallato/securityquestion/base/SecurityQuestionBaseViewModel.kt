/*
 * Shared contract between SecurityQuestionBaseFragment and its view models: the fragment observes
 * these LiveData fields, calls get to load questions and calls submit to send answers.
 */
package co.tallato.securityquestion.base

import androidx.lifecycle.MutableLiveData

import co.tallato.base.BaseViewModel
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.SecurityQuestionAdapter

abstract class SecurityQuestionBaseViewModel : BaseViewModel() {
    val securityQuestionsAdapterLiveData = MutableLiveData<SecurityQuestionAdapter>()
    val finalQuestionAnswerLiveData = MutableLiveData<ArrayList<SecurityQuestionInfo>>()
    val successLiveData = MutableLiveData<SecurityQuestionsResponse>()
    /**
     * True while a request runs; the fragment then disables the list and shows the spinner.
     */
    val loadingStateLiveData = MutableLiveData<Boolean>()
    abstract fun get()
    abstract fun submit()
}
