package co.tallato.biometric

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import co.tallato.base.BaseFeatureToggleFragment
import co.tallato.data.sdk.BiometricKeystore
import co.tallato.sam.R
import co.tallato.widgets.util.isBiometricReady

class BiometricSettingsFragment : BaseFeatureToggleFragment() {

    /**
     * Initial switch state used to determine whether the switch state has changed
     * when the fragment is stopped.
     *
     */
    private var initialSwitchState = false

    private fun lunchBiometricSettings() {
        // Falls back to the general settings screen when the security settings screen cannot be
        // opened.
        try {
            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Settings.ACTION_SETTINGS)
            startActivity(intent)
        }
    }

    private fun showAlertToLogoutAndEnableBiometric() {
        val title = getString(R.string.settings_biometric_sign_out_title)
        val message = getString(R.string.settings_biometric_sign_out_body).format(getString(R.string.app_name))
        val positiveLabel = getString(R.string.v3_popup_ok)
        showDialog(
            title, message,
            positiveLabel
        )
    }

    private fun showAlertToSetupBiometric() {
        val title = getString(R.string.settings_biometric_not_setup_title)
        val message = getString(R.string.settings_biometric_not_setup_body)
        val positiveLabel = getString(R.string.settings_biometric_not_setup_positive_button)
        val negativeLabel = getString(R.string.popup_cancel)
        showDialog(
            title, message,
            positiveLabel, negativeLabel,
            positiveAction = {
                lunchBiometricSettings()
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Skips saving when the fragment is already detached from its context.
        val context = context ?: return
        val currentState = getSwitchState()
        // The enabled flag is written only when the switch differs from the state loaded in
        // onViewCreated.
        if (initialSwitchState != currentState) {
            BiometricKeystore.setBiometricEnabled(getSwitchState(), context)
        }
        // Runs on every stop while the switch is off, not only when it changes, so stored
        // biometric data is removed each time.
        if (currentState.not()) {
            BiometricKeystore.removeBiometricData(context)
        }
    }

    override fun onSwitchCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        super.onSwitchCheckedChange(buttonView, isChecked)

        // If state is changed from false to true in the switch then showAlert if biometric is not enrolled.
        if (initialSwitchState.not() && isChecked) {
            // Revert the switch to unchecked.
            binding.switchCompat.isChecked = false
            val context = context
            if (context != null && context.isBiometricReady()) {
                // If biometric is enrolled then show alert to log out and enable biometric.
                showAlertToLogoutAndEnableBiometric()
            } else {
                // If biometric is not enrolled then show alert to setup biometric
                showAlertToSetupBiometric()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val descText = getString(R.string.settings_biometric_description)
        setDescription(descText)
        // get context
        val context: Context = context ?: return
        // Captured once per view creation and used as the baseline for change detection in onStop
        // and the switch handler.
        initialSwitchState = BiometricKeystore.isBiometricEnabled(context)
        setSwitchState(initialSwitchState)
    }
}
