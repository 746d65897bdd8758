/*
 * Drives the update form of the security-question screen on top of the shared base fragment,
 * reacting to the view model's submitted-questions, success and error callbacks. Submitting hides
 * the submit button and shows a progress layout. An error brings the form back. Success fades the
 * form out, shows a check mark and success text, then finishes the activity. The action bar is
 * hidden for the success animation and shown again in onDestroy, and the view model comes from the
 * app component through a ViewModelProvider factory.
 */
package co.tallato.securityquestion.settings

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.sam.R
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.show
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.hideViewGroup
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.showViewGroup
import java.util.ArrayList

open class SecurityQuestionSettingFragment : SecurityQuestionBaseFragment() {

    override fun getSubmitButtonText(): String {
        return getString(R.string.update)
    }

    override fun observeSuccess(success: SecurityQuestionsResponse) {
        showSuccessAnimation()
    }

    override fun observeError(error: BMError) {
        val binding = binding
        // Makes the container reachable to accessibility services again, undoing what
        // observeFinalSecurityQuestion set while the progress was showing.
        binding.containerLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // When offline, the progress is hidden and a connection error dialog is shown instead.
        if (isOnline()) {
            handleError(error)
        } else {
            binding.progressLayout.hide()
            connectionErrorDialog()
        }
        // Both branches end here, so the title, list and submit button come back for a retry.
        showViewGroup(binding.titleTextView, binding.recyclerView, binding.submitButton)
    }

    override fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>) {
        // An empty list does nothing: no progress, no dialog.
        if (question.isNotEmpty()) {
            if (isOnline()) {
                if (Util.isTalkBackAccessibilityEnabled(context)) {
                    // Cuts off any speech already in progress before the container is hidden from
                    // accessibility services.
                    val am = view?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    am.interrupt()
                }
                val binding = binding
                binding.containerLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.submitButton.invisible()
                binding.progressLayout.show() // show progress
            } else {
                connectionErrorDialog()
            }
        }
    }

    private fun showSuccessAnimation() {

        val binding = binding

        // hide sign out button if required
        if (isSignOutButtonRequired) {
            binding.signOutButton.hide()
        }

        // hide action bar
        showActionBar(false)

        // This is the second stage, run when the fade-out ends. It animates in the check mark and
        // success text and announces the text. Once the check mark is selected, it waits 500 ms
        // and then finishes the activity unless it is already finishing.
        fun finishFragment() {

            val transition = SuperAutoTransition().apply {
                duration = 400L
                doOnEnd {
                    binding.checkMarkView.isSelected = true
                    binding.checkMarkView.postDelayed({
                        // The activity can be null here if the fragment was detached during the
                        // delay.
                        activity?.let {
                            if (!it.isFinishing) {
                                it.finish()
                            }
                        }
                    }, 500)
                }

            }
            TransitionManager.beginDelayedTransition(binding.parentLayout, transition)
            context?.let {
                it.announce(binding.successTextView.text.toString())
            }
            showViewGroup(binding.checkMarkView, binding.successTextView)
        }

        // This is the first stage, a 300 ms fade of the form and progress whose end starts
        // finishFragment. The finish therefore comes about 300 + 400 + 500 = 1200 ms after
        // success.
        val transition = SuperAutoTransition().apply {
            duration = 300L
            interpolator = LinearOutSlowInInterpolator()
            doOnEnd {
                finishFragment()
            }
        }
        TransitionManager.beginDelayedTransition(binding.parentLayout, transition)
        hideViewGroup(
            binding.titleTextView,
            binding.recyclerView,
            binding.submitButton,
            binding.progressLayout
        )
    }

    /**
     * Brings back the action bar that showSuccessAnimation hid.
     */
    override fun onDestroy() {
        showActionBar(true) // show action bar
        super.onDestroy()
    }

    override fun getViewModel(): SecurityQuestionSettingViewModel {
        // The factory knows only SecurityQuestionSettingViewModel, and any other class throws
        // IllegalArgumentException.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    SecurityQuestionSettingViewModel::class.java -> {
                        // Hands back the instance held by the app component instead of building a
                        // new one.
                        CustomerMobileApp.appComponent.securityQuestionSettingViewModel as T
                    }
                    else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        }).get(SecurityQuestionSettingViewModel::class.java)
    }
}
