/*
 * Finishes the sign-up flow for security questions by sending the chosen questions back to the
 * activity that started it, rather than submitting them itself. The view model comes from a
 * factory that pulls it from the app component. A non-empty final list becomes RESULT_OK and an
 * error becomes RESULT_CANCELED, both under the extra "SECURITY_QUESTIONS_DATA", and then the host
 * activity finishes.
 */
package co.tallato.securityquestion.signup

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sam.R
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment

class SecurityQuestionSignUpFragment :
    SecurityQuestionBaseFragment() {
    override fun onOffline() {

    }

    override fun onOnline() {

    }

    /**
     * Success and failure share one extra key, so the caller must check the result code to know
     * whether the value is a BMError or a question list.
     */
    override fun observeError(error: BMError) {
        activity?.let {
            val resultIntent = Intent()
            resultIntent.putExtra("SECURITY_QUESTIONS_DATA", error)
            it.setResult(Activity.RESULT_CANCELED, resultIntent)
        }
        activity?.finish()
    }

    override fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>) {
        // An empty list sets no result and leaves the screen open.
        if (question.isNotEmpty()) {
            // When offline, only the dialog shows and the activity stays open, so the user can
            // submit again.
            if (!isOnline())
                connectionErrorDialog()

            else {
                activity?.let { activity ->
                    val resultIntent = Intent()
                    resultIntent.putExtra("SECURITY_QUESTIONS_DATA", question)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                }
                activity?.finish()
            }

        }
    }

    override fun observeSuccess(success: SecurityQuestionsResponse) {

    }

    /**
     * ViewModelProvider keeps one instance per fragment, so the app component is asked for a view
     * model only when none is stored yet.
     */
    override fun getViewModel(): SecurityQuestionSignUpViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                if (aClass == SecurityQuestionSignUpViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.securityQuestionSignUpViewModel as T
                }
                // The factory builds only SecurityQuestionSignUpViewModel, and a request for any
                // other class throws here.
                throw IllegalArgumentException("Unexpected argument: $aClass")
            }
        }).get(SecurityQuestionSignUpViewModel::class.java)

    /**
     * Provides Sign-Up text.
     */
    override fun getSubmitButtonText() = getString(R.string.sign_up)

    companion object


}
