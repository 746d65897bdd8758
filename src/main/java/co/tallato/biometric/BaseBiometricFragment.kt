/*
 * Adds biometric sign-in to a fragment. showBiometricPrompt and showUpdateBiometricPrompt start a
 * prompt with an encryption cipher so a new credential can be stored. initiateBiometricLogin
 * starts one with a decryption cipher set to the stored initialization vector. Results come back
 * through BiometricAuthListener's callbacks, and the two helper methods turn a successful result
 * into a stored or a decrypted credential. isBiometricLoginPending is set when an enrolment prompt
 * starts and is cleared on error or after saving.
 */
package co.tallato.biometric

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import co.tallato.base.BaseMvvmFragment
import co.tallato.data.sdk.BiometricKeystore
import co.tallato.sam.R
import co.tallato.widgets.util.isBiometricReady
import javax.crypto.Cipher

/**
 * Fragments that sign in with stored credentials: the credential "email-password" is encrypted
 * with a keystore key that only a biometric prompt unlocks.
 */
abstract class BaseBiometricFragment : BaseMvvmFragment(), BiometricAuthListener {

    /** Email whose credential is (or is about to be) stored for biometric sign in. */
    var biometricEmail: String? = null
    /** True while a prompt started here waits for its result. */
    var isBiometricLoginPending = false
    var isBiometricLoginPopupDisplayed = false

    /**
     * False when detached. It needs both device readiness and the enabled flag saved by
     * saveCredentialsAndPerformAction.
     */
    val isBiometricSupportedAndEnabled: Boolean
        get() = context?.let { it.isBiometricReady() && BiometricKeystore.isBiometricEnabled(it) } ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per fragment creation; null when no email has been saved.
        biometricEmail = context?.let { BiometricKeystore.getUserEmail(it) }
    }

    /** Asks to unlock the stored credential; the result arrives in onBiometricAuthenticationSuccess. */
    open fun initiateBiometricLogin() {
        // Nothing starts without a stored message. The cipher uses the stored initialization
        // vector, which decryption needs to match the one used when encrypting.
        val message = context?.let { BiometricKeystore.getEncryptedMessage(it) } ?: return
        authenticate(BiometricKeystore.getInitializedCipherForDecryption(message.initializationVector))
    }

    /** Offers biometric sign in for later; declining runs success straight away. */
    fun showBiometricPrompt(success: () -> Unit) {
        // A detached fragment skips the offer and runs success immediately.
        val context = context ?: return success()
        // The dialog cannot be cancelled, so the user must pick a button and one of the two paths
        // always follows.
        AlertDialog.Builder(context)
            .setTitle(R.string.biometric_dialog_title)
            .setMessage(R.string.biometric_dialog_confirm_fingerprint)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                isBiometricLoginPending = true
                // The encryption cipher unlocked by this prompt is what
                // saveCredentialsAndPerformAction later takes from the result.
                authenticate(BiometricKeystore.getInitializedCipherForEncryption())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> success() }
            .show()
    }

    /** After a password change the stored credential is renewed; declining drops it and runs action. */
    fun showUpdateBiometricPrompt(action: () -> Unit) {
        val context = context ?: return action()
        AlertDialog.Builder(context)
            .setTitle(R.string.change_password_update_biometric_dialog_title)
            .setMessage(R.string.change_password_update_biometric_dialog_body)
            .setCancelable(false)
            .setPositiveButton(R.string.change_password_update_biometric_dialog_positive_button) { _, _ ->
                isBiometricLoginPending = true
                authenticate(BiometricKeystore.getInitializedCipherForEncryption())
            }
            .setNegativeButton(R.string.change_password_update_biometric_dialog_negative_button) { _, _ ->
                BiometricKeystore.removeBiometricData(context)
                action()
            }
            .show()
    }

    fun saveCredentialsAndPerformAction(result: BiometricPrompt.AuthenticationResult, credential: String?, action: () -> Unit) {
        val context = context
        val cipher = result.cryptoObject?.cipher
        val email = biometricEmail
        // All four values are needed. When any is missing nothing is stored, but the pending flag
        // is still cleared and action still runs.
        if (context != null && cipher != null && credential != null && email != null) {
            BiometricKeystore.storeEncryptedMessage(context, BiometricKeystore.encryptData(credential, cipher))
            BiometricKeystore.saveUserEmail(email, context)
            // The enabled flag is set last, after the credential and the email are stored.
            BiometricKeystore.setBiometricEnabled(true, context)
        }
        isBiometricLoginPending = false
        action()
    }

    fun decryptCredentialAndPerformAction(result: BiometricPrompt.AuthenticationResult, action: (String, String) -> Unit) {
        val context = context ?: return
        // Returns without running action when detached, when the result carries no cipher, or when
        // nothing is stored.
        val cipher = result.cryptoObject?.cipher ?: return
        val message = BiometricKeystore.getEncryptedMessage(context) ?: return
        val credential = BiometricKeystore.decryptData(message.cipherText, cipher)
        val email = biometricEmail ?: credential.substringBefore("-")
        action(email, credential.removePrefix("$email-"))
    }

    private fun authenticate(cipher: Cipher) {
        // The prompt is tied to this fragment, and its callbacks run on the main thread.
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onBiometricAuthenticationError(errorCode, errString.toString())
                    // Pending is cleared only after the listener has run, so the listener still
                    // sees it set.
                    isBiometricLoginPending = false
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Success does not clear pending; saveCredentialsAndPerformAction does that.
                    onBiometricAuthenticationSuccess(result)
                }
            })
        // Only strong biometrics are allowed, as a CryptoObject needs them, and the negative
        // button text is required because device credentials are not allowed.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_dialog_title))
            .setNegativeButtonText(getString(android.R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        // The cipher becomes usable only after authentication succeeds, and it comes back in the
        // result's cryptoObject.
        prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
    }
}
