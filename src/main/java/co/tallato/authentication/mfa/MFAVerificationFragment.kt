/*
 * Shows the one-time code entry screen for multi-factor sign-in, enrollment or disabling, and
 * shares an activity-scoped MultiFactorAuthenticationViewModel with its host. onViewCreated gets
 * the view model, wires the observers, then sets texts and buttons according to launchPurpose. The
 * verify button sends the code to signInMFA for VERIFICATION, or to validateCode otherwise.
 * Results come back as one-shot LiveData events, which switch emptyStateLayout between loading,
 * content, success and error views. The screen leaves by posting CLOSE or BACK to navigationState,
 * and both success paths set exitState to 1 first.
 */
package co.tallato.authentication.mfa

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentMfaVerificationBinding
import co.tallato.sam.R
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.requestAccessibilityFocus
import co.tallato.widgets.util.show

class MFAVerificationFragment : BaseMvvmFragment() {

    /**
     * Assigned in onViewCreated; any use before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MultiFactorAuthenticationViewModel
    /**
     * Assigned in onCreateView, so connectionErrorDialog and the observers need the view to exist
     * first.
     */
    lateinit var binding: FragmentMfaVerificationBinding
    override fun onOffline() {
        super.onOffline()
        connectionErrorDialog(negativeAction = {})
    }

    /**
     * Ignores every parameter and always shows the same inline error, whose OK button posts CLOSE
     * and ends the flow rather than retrying.
     */
    override fun connectionErrorDialog(errorCode: Int, isCancelable: Boolean, errorCode2: Int, showRetry: Boolean, positiveAction: () -> Unit, negativeAction: () -> Unit) {
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            getString(R.string.change_password_popup_conErrorTitle),
            getString(R.string.change_password_Popup_con_error_body),
            getString(R.string.ok)
        ) { viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE) }
    }

    companion object {
        /**
         * The arguments bundle stays empty; all screen state is read from the shared view model.
         */
        fun newInstance() = MFAVerificationFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMfaVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment and its host share one instance. The factory
        // builds only MultiFactorAuthenticationViewModel and throws for any other class.
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == MultiFactorAuthenticationViewModel::class.java) {
                    return CustomerMobileApp.appComponent.multiFactorAuthenticationViewModel as T
                } else {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        })[MultiFactorAuthenticationViewModel::class.java]
        // Must run after viewModel is assigned, because every observer reads it; it also relies on
        // viewLifecycleOwner, which is valid from onViewCreated.
        setupObservers()
        binding.actionButtons.positiveButton.text = getString(R.string.two_factor_auth_verify_button)
        binding.actionButtons.negativeButton.text = getString(R.string.popup_cancel)
        binding.resendCodeButton.setOnClickListener { viewModel.requestResendCode() }
        // BACK returns to the previous stage, which keeps the user in the flow, unlike CLOSE.
        binding.changeButton.setOnClickListener { viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.BACK) }
        binding.actionButtons.positiveButton.setOnClickListener {
            val pinCode = binding.editTextPin.text.toString()
            // An exact length match is required. With otpLength 6, "12345" shows the error below.
            // The LengthFilter set further down stops input longer than 6, so only short codes
            // reach that branch.
            if (pinCode.length == viewModel.mfaConfig.config.otpLength) {
                hideKeyboard()
                if (viewModel.launchPurpose == MultiFactorAuthenticationActivity.MFAStages.VERIFICATION) {
                    viewModel.signInMFA(pinCode)
                } else {
                    viewModel.validateCode(pinCode)
                }
            } else {
                binding.pinTextInputLayout.error = getString(R.string.two_factor_auth_enter_valid_code, viewModel.mfaConfig.config.otpLength)
            }
        }

        binding.actionButtons.negativeButton.setOnClickListener {
            viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
        }
        val otpLength = viewModel.mfaConfig.config.otpLength
        // Caps typed input at otpLength characters, so a pasted 8-digit code becomes 6 when
        // otpLength is 6.
        binding.editTextPin.filters = arrayOf(InputFilter.LengthFilter(otpLength))
        // Both views start hidden and are shown again only in the non-verification branch when the
        // user is not yet enrolled.
        binding.authenticationMethod.hide()
        binding.changeButton.hide()
        if (viewModel.launchPurpose == MultiFactorAuthenticationActivity.MFAStages.VERIFICATION) {
            binding.titleText.text = getString(R.string.two_factor_auth_verify_title)
            binding.descriptionText.text = getString(R.string.two_factor_auth_verify_message, otpLength, Util.maskMobileNumber(viewModel.mobileNumber))
            val refString = getString(R.string.two_factor_auth_validation_warning_message_with_support)
            // Spans cover the last 15 characters of the warning text
            val spannableString = SpannableStringBuilder(refString).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }, refString.length - 15, refString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), refString.length - 15, refString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.warningMessage.text = spannableString.toString()
        } else {
            // The title comes from the mfaEnrollmentStatus LiveData, while the visibility check
            // below reads the user's field. A status of 1 selects the disable title.
            binding.titleText.text = if (viewModel.mfaEnrollmentStatus.value == 1)
                getString(R.string.two_factor_auth_verify_title_disable)
            else getString(R.string.two_factor_auth_authenticate_your_account)
            binding.descriptionText.text = getString(R.string.two_factor_auth_verification_code_message, otpLength)
            binding.warningMessage.text = getString(R.string.two_factor_auth_validation_warning_message)
            binding.authenticationMethod.text = viewModel.mobileNumber
            // Replacing the empty string inserts a space around each character, so "123" becomes "
            // 1 2 3 " and screen readers read the digits one by one.
            binding.authenticationMethod.contentDescription = viewModel.mobileNumber.replace("", " ")
            // A null user also passes this check, so the number and the change button are shown.
            if (viewModel.user?.mfaEnrollmentStatus != 1) {
                binding.authenticationMethod.show()
                binding.changeButton.show()
            }
        }
        binding.editTextPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any length or incorrect-code error as soon as the user edits the code.
                binding.pinTextInputLayout.error = ""
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Moves screen reader focus to the description half a second after setup.
        postDelay(500) {
            binding.descriptionText.requestAccessibilityFocus()
        }
    }

    private fun setupObservers() {
        viewModel.displayState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Sign-in and validation share the same "validating" loader. Any state not listed
                // here returns to the normal content.
                MultiFactorAuthenticationViewModel.DisplayState.MFA_SIGN_IN, MultiFactorAuthenticationViewModel.DisplayState.VALIDATE_CODE -> {
                    binding.emptyStateLayout.showLoading(R.drawable.locked_material, getString(R.string.two_factor_auth_validating))
                }
                MultiFactorAuthenticationViewModel.DisplayState.RESEND_CODE_REQUEST -> {
                    binding.emptyStateLayout.showLoading(R.drawable.locked_material, getString(R.string.two_factor_auth_validation_requesting_resend_code))
                }
                else -> binding.emptyStateLayout.showContent()
            }
        }
        // showContent runs on every emission, including ones already handled, while the success
        // dialog appears only once per event.
        viewModel.resendCodeStatus.observe(viewLifecycleOwner, Observer { event ->
            binding.emptyStateLayout.showContent()
            event.getContentIfNotHandled()?.let {
                showDialog(
                    getString(R.string.success),
                    getString(R.string.two_factor_auth_resend_success_message),
                    getString(R.string.ok)
                )
            }
        })
        // Uses getContentIfNotHandled, so a retained true value calls onValidationSuccess only
        // once, even when this observer re-attaches after view recreation.
        viewModel.validationStatus.observe(viewLifecycleOwner, Observer { event ->
            if (event.getContentIfNotHandled() == true) {
                onValidationSuccess()
            }
        })
        // The token is stored and exitState set before CLOSE is posted, so both are in place by
        // the time navigation handles it.
        viewModel.signInStatus.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { res ->
                viewModel.exitState = 1
                viewModel.authToken = res
                viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
            }
        })
        viewModel.validationErrorData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // This code shows the incorrect-code message inline and keeps the user on the
                // form. Any other code goes to handleError.
                when (it.code) {
                    915105 -> {
                        binding.pinTextInputLayout.error = getString(R.string.two_factor_auth_incorrect_verification_code)
                        binding.emptyStateLayout.showContent()
                    }
                    else -> handleError(it)
                }
            }
        })
    }

    private fun onValidationSuccess() {
        // Set before either branch, so success counts even if the user leaves without pressing the
        // button.
        viewModel.exitState = 1
        // An enrolled user (status 1) is being disabled, so the status is set to 0. Any other
        // value, including a null user, is treated as enabling and sets it to 1.
        if (viewModel.user?.mfaEnrollmentStatus == 1) {
            viewModel.updateMFAStatus(0)
            binding.emptyStateLayout.show(
                R.drawable.check_material,
                getString(R.string.success),
                getString(R.string.two_factor_auth_disable_success_message) + "\n\n" + getString(R.string.two_factor_auth_enable_message),
                getString(R.string.autoload_done),
                positiveClick = {
                    viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
                },
                animate = true
            )
        } else {
            // The button reads "continue to account" only when launched for ENROLLMENT; otherwise
            // it shows the done label.
            viewModel.updateMFAStatus(1)
            binding.emptyStateLayout.show(
                R.drawable.check_material,
                getString(R.string.success),
                getString(R.string.two_factor_auth_enable_success_message) + "\n\n" + getString(R.string.two_factor_auth_disable_message),
                if (viewModel.launchPurpose == MultiFactorAuthenticationActivity.MFAStages.ENROLLMENT) getString(R.string.two_factor_auth_continue_to_account) else getString(R.string.autoload_done),
                positiveClick = {
                    viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
                },
                animate = true
            )
        }
    }

    /**
     * globalDialog is ignored, and a null title or message falls back to the generic error
     * strings.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, globalDialog: Boolean) {
        binding.emptyStateLayout.show(
            R.drawable.error_material,
            title ?: getString(R.string.something_went_wrong),
            message ?: getString(R.string.two_factor_auth_enable_failure_message),
            getString(R.string.try_again),
            getString(R.string.two_factor_auth_button_skip),
            {
                // "Try again" only returns to the code form; the user has to press verify again to
                // resend.
                binding.emptyStateLayout.showContent()
            },
            {
                // "Skip" ends the flow without changing the MFA status.
                viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
            },
            animate = true
        )
    }

}
