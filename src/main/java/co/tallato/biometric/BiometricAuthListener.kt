package co.tallato.biometric

import androidx.biometric.BiometricPrompt

/**
 * This interface is used to handle the result of biometric authentication.
 */
interface BiometricAuthListener {
    /**
     * This function is called when the biometric authentication encounters an error.
     *
     * @param errorCode The error code of the failed authentication.
     * @param message The error message of the failed authentication.
     */
    fun onBiometricAuthenticationError(errorCode: Int, message: String)

    /**
     * This function is called when the biometric authentication is successful.
     *
     * @param result The authentication result.
     */
    fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult)
}
