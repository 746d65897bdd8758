/*
 * Shows the multi-factor enrollment prompt, offering to turn two-factor authentication on or off
 * depending on the enrollment status held in a view model shared with the host activity.
 * onViewCreated gets that view model, fills the title, message, checkbox and button labels through
 * updateUI, then wires the button and checkbox listeners and observes the view model's LiveData.
 * Moves between flow stages are requested by posting MFAStages values to
 * viewModel.navigationState. Errors, connectivity changes and pending work switch emptyStateLayout
 * between error, loading and content. Both binding and viewModel are lateinit, so the error and
 * connectivity overrides assume onCreateView and onViewCreated have already run.
 */
package co.tallato.authentication.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentMfaEnrollmentBinding
import co.tallato.sam.R
import co.tallato.sdk.remote_config.ConfigPair
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import timber.log.Timber

class MFAEnrollmentFragment : BaseMvvmFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMfaEnrollmentBinding

    /**
     * Assigned in onViewCreated from a provider scoped to the activity, so this fragment and its
     * host activity share one instance.
     */
    lateinit var viewModel: MultiFactorAuthenticationViewModel

    companion object {
        /**
         * The argument bundle is empty; the fragment reads all its state from the shared view
         * model instead.
         */
        fun newInstance(): MFAEnrollmentFragment {
            val args = Bundle()
            val fragment = MFAEnrollmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shows the error inline in emptyStateLayout rather than as a dialog, and ignores cancelable;
     * tapping OK closes the whole flow.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, cancelable: Boolean) {
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            title,
            message,
            getString(R.string.ok)
        ) {
            viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
        }
    }

    /**
     * Every parameter is ignored: the icon, the texts and the action are fixed, and the only
     * action closes the flow.
     */
    override fun connectionErrorDialog(
        iconRes: Int,
        cancelable: Boolean,
        titleRes: Int,
        dismissable: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            getString(R.string.change_password_popup_conErrorTitle),
            getString(R.string.change_password_Popup_con_error_body),
            getString(R.string.ok)
        ) {
            viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMfaEnrollmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onOffline() {
        super.onOffline()
        // Only negativeAction is passed, so the other arguments take the defaults from the
        // overridden declaration; the override ignores them anyway.
        connectionErrorDialog(negativeAction = {})
    }

    override fun onOnline() {
        super.onOnline()
        // Replaces the offline error shown by onOffline with the normal content.
        binding.emptyStateLayout.showContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireActivity().let { fragmentActivity ->

            viewModel = ViewModelProvider(fragmentActivity, object : ViewModelProvider.Factory {
                // Whatever class is requested, this returns the instance held by the app
                // component, cast unchecked to T.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass == MultiFactorAuthenticationViewModel::class.java)
                        return CustomerMobileApp.appComponent.multiFactorAuthenticationViewModel as T
                    else throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            })[MultiFactorAuthenticationViewModel::class.java]

            // Status 1: MFA is already enabled, so offer to disable it
            when (viewModel.mfaEnrollmentStatus.value) {
                1 -> {

                    updateUI(
                        getString(R.string.two_factor_auth_enrollment_disable_title),
                        getString(R.string.two_factor_auth_enrollment_disable_message),
                        false,
                        getString(R.string.two_factor_auth_enrollment_button_disable),
                        getString(R.string.popup_cancel)
                    )
                }
                else -> {
                    // The otp length fills the message's format argument, and the "never ask"
                    // checkbox is shown unless the flow was launched from the STATUS stage.
                    updateUI(
                        getString(R.string.two_factor_auth_enrollment_enable_title),
                        getString(R.string.two_factor_auth_enrollment_enable_message, viewModel.mfaConfig.config.otpLength),
                        viewModel.launchPurpose != MultiFactorAuthenticationActivity.MFAStages.STATUS,
                        getString(R.string.two_factor_auth_enrollment_button_enable),
                        getString(R.string.two_factor_auth_enrollment_button_not_now)
                    )
                }
            }

            // Checking the box means "never ask": the positive button is disabled and the negative
            // button becomes "never ask". Tapping it then stores status 2 through the negative
            // click handler below.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.actionButtons.positiveButton.isEnabled = false
                    binding.actionButtons.negativeButton.text = getString(R.string.two_factor_auth_enrollment_button_never_ask)
                } else {
                    binding.actionButtons.positiveButton.isEnabled = true
                    binding.actionButtons.negativeButton.text = getString(R.string.two_factor_auth_enrollment_button_not_now)
                }
            }

            viewModel.enrolmentErrorData.observe(viewLifecycleOwner, Observer {
                // The content is an event, so only unhandled, non-null error data reaches
                // handleError.
                val data = it.getContentIfNotHandled()
                if (data != null)
                    handleError(data)
            })

            viewModel.displayState.observe(viewLifecycleOwner, Observer {
                // UPDATING_CONFIG and SETUP_MFA each show a loading state with their own text;
                // NONE restores the content.
                when (it) {
                    MultiFactorAuthenticationViewModel.DisplayState.UPDATING_CONFIG -> {
                        binding.emptyStateLayout.showLoading(
                            R.drawable.device_material,
                            getString(R.string.two_factor_auth_enrollment_updating_config)
                        )
                    }
                    MultiFactorAuthenticationViewModel.DisplayState.SETUP_MFA -> {
                        binding.emptyStateLayout.showLoading(
                            R.drawable.device_material,
                            getString(R.string.two_factor_auth_requesting_verification_code)
                        )
                    }
                    MultiFactorAuthenticationViewModel.DisplayState.NONE -> {
                        binding.emptyStateLayout.showContent()
                    }
                    else -> Timber.d("UnImplemented else block: MFA displayState")
                }
            })

            viewModel.updateConfigStatus.observe(viewLifecycleOwner, Observer {
                // A successful config update, such as saving the "never ask" choice, ends the
                // flow.
                if (it.getContentIfNotHandled() == true) {
                    viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
                }
            })

            binding.actionButtons.positiveButton.setOnClickListener {
                when (viewModel.mfaEnrollmentStatus.value) {
                    1 -> {
                        // This disables an active enrollment for the user's mobile number. If the
                        // user or the mobile number is null, the tap does nothing and no loading
                        // state appears.
                        viewModel.user?.mobile?.let { mobile ->
                            viewModel.setupMFA(mobile, false)
                        }
                    }
                    else -> {
                        // Move to "Type Selection"
                        viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.TYPE_SELECTION)
                    }
                }
            }

            viewModel.pinRequestStatus.observe(viewLifecycleOwner, Observer {
                // The layout is reset before the result is checked, so the SETUP_MFA loading state
                // is cleared even when the request fails.
                binding.emptyStateLayout.showContent()
                if (it.getContentIfNotHandled() == true) {
                    viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.VERIFICATION)
                }
            })

            binding.actionButtons.negativeButton.setOnClickListener {
                when (viewModel.mfaEnrollmentStatus.value) {
                    1 -> {
                        // When MFA is already enabled, the negative button acts as cancel and
                        // steps back instead of closing.
                        viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.BACK)
                    }
                    else -> {

                        if (binding.checkBox.isChecked) {
                            // Stores "2" under the enrollment status key; when the update
                            // finishes, updateConfigStatus reports it and the flow closes.
                            viewModel.updateConfig(ConfigPair("mfa_enrollment_status", "2"))
                        } else {
                            // Close enroll
                            viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets the screen text and the button labels. The checkbox listener later overrides the
     * negative label while the box is checked.
     */
    private fun updateUI(
        title: String,
        message: String,
        showCheckBox: Boolean,
        positive: String,
        negative: String
    ) {
        binding.titleText.text = title
        binding.descriptionText.text = message
        if (showCheckBox)
            binding.checkBox.show() else binding.checkBox.invisible()
        binding.actionButtons.positiveButton.text = positive
        binding.actionButtons.negativeButton.text = negative
    }


}
