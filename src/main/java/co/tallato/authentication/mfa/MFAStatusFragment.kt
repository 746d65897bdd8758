/*
 * Shows whether multi-factor sign-in is on, as a switch with a description and, when on, a masked
 * phone number. Its state comes from a view model shared with the host activity, read once at
 * setup and then followed through an observer. A tap on the switch does not change enrollment
 * here; it posts the next stage to the view model's navigation state.
 */
package co.tallato.authentication.mfa

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseFeatureToggleFragment
import co.tallato.sam.R
import co.tallato.widgets.util.Util

class MFAStatusFragment : BaseFeatureToggleFragment() {

    lateinit var multiFactorAuthenticationViewModel: MultiFactorAuthenticationViewModel
    /**
     * True only when the enrollment status equals 1; the click listener reads it to pick the next
     * stage.
     */
    private var mfaEnabled = false

    companion object {
        fun newInstance(): MFAStatusFragment = MFAStatusFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onEditButtonClicked(v: View) {

    }


    override fun onSwitchCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        super.onSwitchCheckedChange(buttonView, isChecked)
        updateSwitchContentDescription(isChecked)
    }

    /**
     * The description names the action a tap would take: a checked switch reads as disable, an
     * unchecked one as enable.
     */
    private fun updateSwitchContentDescription(isChecked: Boolean) {
        if (isChecked)
            binding.switchCompat.contentDescription = "${getString(R.string.two_factor_auth_enrollment_button_disable)} ${getString(R.string.two_factor_auth_title)}"
        else
            binding.switchCompat.contentDescription = "${getString(R.string.two_factor_auth_enrollment_button_enable)} ${getString(R.string.two_factor_auth_title)}"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares one view model instance with it; the
        // factory hands out the app component's instance and rejects any other class.
        val viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == MultiFactorAuthenticationViewModel::class.java) { "Unexpected argument: $modelClass" }
                return CustomerMobileApp.appComponent.multiFactorAuthenticationViewModel as T
            }
        }).get(MultiFactorAuthenticationViewModel::class.java)
        multiFactorAuthenticationViewModel = viewModel
        val mfaEnrollmentStatus = viewModel.mfaEnrollmentStatus
        // Seeds the state before the observer first fires; a null or any value other than 1 counts
        // as disabled.
        mfaEnabled = mfaEnrollmentStatus.value == 1
        mfaEnrollmentStatus.observe(viewLifecycleOwner) {
            mfaEnabled = it == 1
            setSwitchState(mfaEnabled)
        }
        val description: String = getString(R.string.two_factor_auth_status_screen_message, viewModel.mfaConfig.config.otpLength)
        setDescription(description)
        setSwitchState(mfaEnabled)
        updateSwitchContentDescription(mfaEnabled)
        if (mfaEnabled) {
            // A missing user or mobile number masks an empty string.
            val phone = viewModel.user?.mobile
                    ?: ""
            setAndDisplayMobileInformation(Util.maskMobileNumber(phone), "")
        }
        // Enabled goes to ENROLLMENT, disabled to TYPE_SELECTION.
        binding.switchCompat.setOnClickListener {
            if (mfaEnabled) {
                multiFactorAuthenticationViewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.ENROLLMENT)
            } else {
                multiFactorAuthenticationViewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.TYPE_SELECTION)
            }
            // Puts the switch back to the stored state so the tap alone does not leave it flipped;
            // the observer moves it when the status changes.
            setSwitchState(mfaEnabled)
        }

    }
}
