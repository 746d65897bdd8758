/*
 * Lets the rider choose where the verification code goes, then asks
 * MultiFactorAuthenticationViewModel to start setup. The view model is scoped to the host activity
 * and shared with the other stages; this fragment only posts stages to its navigationState. After
 * sendCode, displayState shows loading. pinRequestStatus either moves on to VERIFICATION or just
 * restores the form, and setupErrorData restores the form and reports the error.
 */
package co.tallato.authentication.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentMfaTypeSelectionBinding
import co.tallato.sam.R
import co.tallato.widgets.util.Util

/**
 * Picks the mobile number the verification code is sent to: the one on the account or another one
 * typed with its country code.
 */
class MFATypeSelectionFragment : BaseMvvmFragment() {

    lateinit var viewModel: MultiFactorAuthenticationViewModel

    lateinit var binding: FragmentMfaTypeSelectionBinding

    companion object {
        fun newInstance() = MFATypeSelectionFragment().apply { arguments = Bundle() }
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMfaTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity, so every screen of the activity gets the same instance; the
        // factory runs only when none exists yet and accepts only this class.
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == MultiFactorAuthenticationViewModel::class.java) {
                    return CustomerMobileApp.appComponent.multiFactorAuthenticationViewModel as T
                } else {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        })[MultiFactorAuthenticationViewModel::class.java]
        // Read once; the same value labels the radio button and is used by sendCode.
        val mobileOnFile = viewModel.user?.mobile
        binding.titleText.text = getString(R.string.two_factor_auth_type_mobile_title)
        binding.descriptionText.text = getString(R.string.two_factor_auth_type_mobile_message)
        binding.warningMessage.text = getString(R.string.two_factor_auth_type_mobile_warning_message)
        binding.include2.countryCodeLabel.text = getString(R.string.two_factor_auth_type_mobile_country_code_label)
        binding.include2.mobileNumberInputLayout.hint = getString(R.string.two_factor_auth_type_mobile_number_label)
        binding.include2.countryCodeSpinner.adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_dropdown_item, viewModel.supportedCountryCodes)

        // With no number on file, that option is hidden and the different-number option is
        // preselected; otherwise the masked number on file is preselected.
        if (mobileOnFile.isNullOrEmpty()) {
            binding.mobileNumberRadioButton.visibility = View.GONE
            binding.useDifferentRadioButton.isChecked = true
        } else {
            binding.mobileNumberRadioButton.text = Util.maskMobileNumber(mobileOnFile)
            binding.mobileNumberRadioButton.isChecked = true
        }
        binding.useDifferentRadioButton.text = getString(R.string.two_factor_auth_type_mobile_use_different)
        // The checked-change listener is set afterwards, so the initial state has to be applied
        // here by hand.
        showNumberEntry(binding.useDifferentRadioButton.isChecked)
        binding.typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            showNumberEntry(checkedId == binding.useDifferentRadioButton.id)
        }

        binding.include.positiveButton.text = getString(R.string.two_factor_auth_send_code)
        binding.include.negativeButton.text = getString(R.string.popup_cancel)
        binding.include.positiveButton.setOnClickListener { sendCode(mobileOnFile) }
        binding.include.negativeButton.setOnClickListener {
            // Cancel posts CLOSE instead of finishing anything here.
            viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.CLOSE)
        }

        viewModel.displayState.observe(viewLifecycleOwner, Observer {
            if (it == MultiFactorAuthenticationViewModel.DisplayState.SETUP_MFA) {
                binding.emptyStateLayout.showLoading(R.drawable.device_material,
                    getString(R.string.two_factor_auth_requesting_verification_code))
            }
        })
        // Any status hides the loading view; only a true value that hasn't already been consumed
        // moves on, so an event delivered again after recreation doesn't navigate twice.
        viewModel.pinRequestStatus.observe(viewLifecycleOwner, Observer {
            binding.emptyStateLayout.showContent()
            if (it.getContentIfNotHandled() == true) {
                viewModel.navigationState.postValue(MultiFactorAuthenticationActivity.MFAStages.VERIFICATION)
            }
        })
        viewModel.setupErrorData.observe(viewLifecycleOwner, Observer {
            binding.emptyStateLayout.showContent()
            // An error is handled only once, for the same reason.
            it.getContentIfNotHandled()?.let { error -> handleError(error) }
        })
    }

    private fun showNumberEntry(show: Boolean) {
        binding.include2.mobileWithCountryCodeLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun sendCode(mobileOnFile: String?) {
        if (binding.useDifferentRadioButton.isChecked) {
            // Trimmed first, so outer spaces pass, but any inner space, plus sign or dash fails
            // the digits-only check: " 12345 " passes and "123 45" does not.
            val number = binding.include2.editTextMobile.text?.toString()?.trim().orEmpty()
            if (number.isEmpty() || !number.all { it.isDigit() }) {
                binding.include2.mobileNumberInputLayout.error = getString(R.string.two_factor_auth_type_mobile_number_error)
                return
            }
            binding.include2.mobileNumberInputLayout.error = null
            // The spinner item's isdCode is put in front of the number with no separator; if the
            // item is not an ISDCodes, the number is sent without a code.
            val isd = (binding.include2.countryCodeSpinner.selectedItem as? MultiFactorAuthenticationViewModel.ISDCodes)?.isdCode ?: ""
            hideKeyboard()
            // The second argument is true for a typed number and false for the number on file.
            viewModel.setupMFA("$isd$number", true)
        } else if (mobileOnFile != null) {
            viewModel.setupMFA(mobileOnFile, false)
        }
    }
}
