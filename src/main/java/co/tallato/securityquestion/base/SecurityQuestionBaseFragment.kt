/*
 * Base screen for the security-question flows: it inflates the shared layout, themes it from
 * confHelper, asks the view model to load questions and then reacts to its LiveData. Subclasses
 * supply the view model, the submit label and the handlers for final answers, errors and success.
 * The loading state, the adapter and offline or online events together decide whether the list,
 * the progress bar or the no-internet overlay is visible. adapterLoaded records that questions
 * have arrived at least once. Submit and sign-out are the only user actions wired here.
 */
package co.tallato.securityquestion.base

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentSecurityQuestionBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.formly.FormlyUtil
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.show
import co.tallato.sdk.showMaterialDialog
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hideViewGroup
import co.tallato.widgets.util.showViewGroup

import java.util.Locale

abstract class SecurityQuestionBaseFragment : BaseMvvmFragment() {
    abstract fun getViewModel(): SecurityQuestionBaseViewModel
    abstract fun getSubmitButtonText(): String
    /**
     * A subclass sets this before the adapter arrives; the sign-out button is shown only when the
     * adapter LiveData emits while this is true.
     */
    var isSignOutButtonRequired = false
    private var fragmentBinding: FragmentSecurityQuestionBinding? = null
    /**
     * Becomes true on the first adapter emission and is never reset here, so after that an offline
     * event no longer swaps the list for the overlay.
     */
    private var adapterLoaded = false
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the non-null assertion.
     */
    val binding: FragmentSecurityQuestionBinding
        get() = fragmentBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = FragmentSecurityQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive.
        fragmentBinding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    protected fun showActionBar(show: Boolean) {
        // The cast assumes the host is SecurityQuestionActivity; any other host throws
        // ClassCastException.
        if (activity != null) {
            if ((activity as SecurityQuestionActivity).supportActionBar != null) {
                if (show) {
                    (activity as SecurityQuestionActivity).supportActionBar!!.show()
                } else {
                    (activity as SecurityQuestionActivity).supportActionBar!!.hide()
                }
            }
        }
    }

    override fun onOffline() {
        /**
         * Ideal case where the app is launched offline and not adapter is populated
         * */
        if (!adapterLoaded) {
            hideViewGroup(binding.progressBar, binding.recyclerView, binding.submitButton, binding.signOutButton)
            showNoInternetOverlay()
        }
        super.onOffline()
    }

    override fun onOnline() {
        // While the progress bar is visible the online event is ignored entirely, including the
        // superclass handling.
        if (binding.progressBar.isVisible) return

        // Reloads only when the overlay was shown because nothing had loaded yet; a screen that
        // already has its adapter keeps its content.
        if (!adapterLoaded && binding.networkConnectivityErrorView.contentLayout.isVisible) {
            hideViewGroup(binding.networkConnectivityErrorView.contentLayout)
            getViewModel().get()
        }
        super.onOnline()
    }

    private fun showNoInternetOverlay() {
        binding.apply {
            showViewGroup(networkConnectivityErrorView.contentLayout)
            hideViewGroup(recyclerView, submitButton, signOutButton)
            // Move accessibility focus to the overlay once it is laid out
            Handler().postDelayed({
                networkConnectivityErrorView.networkErrorTitleView.isFocusableInTouchMode = true
                networkConnectivityErrorView.networkErrorTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 100L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Fills the required-field label with an asterisk argument, formatted in the device
            // locale.
            requiredFieldLabel.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.required_field_label, "*")
            )
            checkMarkView.setMaterialWidth(Util.dpToPx(2.0).toFloat())
            submitButton.text = getSubmitButtonText()
            when (val confHelper = confHelper) {
                else -> {
                    // The accent colour themes the submit button and check mark; the primary text
                    // colour is then reused for the title, overlay texts and sign-out button.
                    var themeColor: Int = confHelper.backgroundThemeAccentColor
                    var background = submitButton.background
                    FormlyUtil.themeButtonBackground(background, themeColor)
                    checkMarkView.setCheckMarkColor(themeColor)
                    themeColor = confHelper.backgroundThemePrimaryTextColor
                    titleTextView.setTextColor(themeColor)
                    networkConnectivityErrorView.tvNetworkError2.setTextColor(themeColor)
                    networkConnectivityErrorView.btnRetry.setTextColor(themeColor)
                    signOutButton.setTextColor(ColorStateList.valueOf(themeColor))
                }
            }
            // The load starts before the observers attach; MutableLiveData keeps its latest value,
            // so a value posted earlier is still delivered on observe.
            getViewModel().get()
            getViewModel().apply {
                loadingStateLiveData.observe(viewLifecycleOwner, Observer {
                    // While loading, the list is disabled and the spinner is shown; INVISIBLE
                    // keeps the spinner's layout space once loading ends.
                    it?.run {
                        recyclerView.isEnabled = this
                        progressBar.visibility = if (this) View.VISIBLE else View.INVISIBLE
                    }
                })
                securityQuestionsAdapterLiveData.observe(viewLifecycleOwner, Observer {
                    it?.run {
                        // Reveals the main content; the sign-out button stays hidden unless the
                        // subclass asked for it.
                        adapterLoaded = true
                        showViewGroup(
                                titleTextView,
                                recyclerView,
                                submitButton
                        )
                        if (isSignOutButtonRequired) signOutButton.show()
                        recyclerView.adapter = this
                        /**
                         * make sure that these two elements are accessed first according to accessibility
                         * */
                        submitButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        signOutButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                })
                // The three result streams go to subclass hooks, and null values are ignored.
                finalQuestionAnswerLiveData.observe(viewLifecycleOwner, Observer {
                    it?.run { observeFinalSecurityQuestion(this) }
                })
                errorLiveData.observe(viewLifecycleOwner, Observer {
                    it?.run { observeError(this) }
                })
                successLiveData.observe(viewLifecycleOwner, Observer {
                    it?.run { observeSuccess(this) }
                })
            }
            submitButton.setOnClickListener {
                // Hides the keyboard, then leaves the whole submission to the subclass view model.
                hideKeyboard()
                getViewModel().submit()
            }
            signOutButton.setOnClickListener { showSignOutConfirmationDialog() }
        }
    }

    abstract fun observeFinalSecurityQuestion(it: ArrayList<SecurityQuestionInfo>)
    abstract fun observeError(it: BMError)
    abstract fun observeSuccess(it: SecurityQuestionsResponse)

    open fun showSignOutConfirmationDialog() {
        // Confirming logs out through the SDK, finishes every activity below this one with the
        // same affinity and starts UseTicketsActivity; cancel only dismisses the dialog.
        context.showMaterialDialog(R.string.settings_popup_logout_confirmation_title,
                R.string.settings_popup_logout_confirmation_body,
                R.string.settings_popup_signout,
                R.string.receipt_popup_cancel,
                positiveListener = { _, _ ->
                    TallatoSDK.logout(requireContext())
                    activity?.finishAffinity()
                    startActivity(Intent(activity, UseTicketsActivity::class.java))
                }, negativeListener = { dialog, _ ->
            dialog.dismiss()
        }
        )
    }

}
