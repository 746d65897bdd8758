package co.tallato.data.sdk

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import co.tallato.domain.model.biometric.EncryptedMessage
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * This class stores secret key on a secure phone storage
 * and encrypts info that the Biometrics digital signature is being stored.
 * Any framework code that uses biometric APIs should make use of this class.
 *
 */
object BiometricKeystore {
    private const val keyName : String = "TallatoBiometricKey"
    private const val SHARED_PREF_BIOMETRIC: String = "TallatoBiometricPreference"
    private const val SHARED_PREF_BIOMETRIC_SECRET_KEY: String = "BiometricSecretKey"
    private const val SHARED_PREF_BIOMETRIC_USER_EMAIL: String = "SharedPrefBiometricUserEmail"
    private const val SHARED_PREF_BIOMETRIC_ENABLED: String = "SharedPrefBiometricEnabled"
    /**
     * Deletes a secret key from Android keystore.
     * @param {String} keyAlias - key name
     */
    private fun deleteKey(keyAlias: String = keyName) {
        // "AndroidKeyStore" has to be loaded with a null parameter before entries can be read or
        // deleted.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(keyAlias)
    }

    /**
     * Returns an instance of cipher object that will be used for encryption and decryption.
     * This cipher is used in Biometrics framework for purpose of getting biometrics data.
     * @return {Cipher} - AES encryption algorithm
     */
    private fun getCipher(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    /**
     * gets or creates new android keystore key
     * @param {String} keyAlias - key name
     * @return {SecretKey} - secret key for encryption/decryption
     */
    private fun getOrCreateSecretKey(keyAlias: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // An existing key is reused; otherwise data encrypted under the old key could no longer be
        // decrypted.
        keyStore.getKey(keyAlias, null)?.let {
            return it as SecretKey
        }

        val paramsBuilder: KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )

        // GCM with no padding matches the transformation in getCipher. Using different settings
        // would make cipher.init fail with this key.
        paramsBuilder.apply {
            this.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            this.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            this.setKeySize(128)
            // Requiring user authentication means the cipher must be unlocked through a biometric
            // prompt before doFinal works.
            this.setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    /**
     * Decrypt data that was encrypted prior to invoking this method.
     * @param {ByteArray} ciphertext - byte array representation of digital signature
     * @param {Cipher} cipher - AES cipher
     * @return {String} decrypted secret_key
     */
    fun decryptData(
            ciphertext: ByteArray,
            cipher: Cipher)
            : String = String(cipher.doFinal(ciphertext), Charset.forName("UTF-8"))

    /**
     * Encrypt a Plain Text to an unintelligible Cipher Text
     *
     * @param {String} plaintext, text waiting to be encrypted
     *
     * @return {EncryptedMessage} cipher_text that has been encrypted
     */
    fun encryptData(plaintext: String, cipher: Cipher)
            : EncryptedMessage {
        // Decryption also decodes with UTF-8, so plain text comes back unchanged.
        val bytes = plaintext.toByteArray(Charset.forName("UTF-8"))
        val encryptedBytes = cipher.doFinal(bytes)
        // This IV is generated during encrypt init and has to be stored with the ciphertext,
        // because decryption needs it.
        val initializationVector = cipher.iv
        return EncryptedMessage(encryptedBytes, initializationVector)
    }

    /**
     * Get the encrypted user's biometric digital signature
     *
     * @param {Context} context, app context
     *
     * @return {EncryptedMessage} cipher_text that has been encrypted, or null if none is stored
     */
    fun getEncryptedMessage(context: Context): EncryptedMessage? {
        val sharedPrefBiometric: SharedPreferences = context.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0)
        val encryptedMessage: String? = sharedPrefBiometric.getString(SHARED_PREF_BIOMETRIC_SECRET_KEY, null)
        // Gson returns null when nothing is stored, which gives the null result.
        return Gson().fromJson(encryptedMessage, EncryptedMessage::class.java)
    }

    /**
     * Initializes cipher for Decryption
     * @param {ByteArray} encryptionIv - encrypted iv from shared preferences
     *
     * @return {Cipher} - initialized cipher for decryption
     */
    fun getInitializedCipherForDecryption(encryptionIv: ByteArray): Cipher {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        // The 128-bit tag length has to match the tag length used for encryption. If it does not,
        // or if the IV does not match, doFinal will not authenticate the data.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, encryptionIv))
        return cipher
    }

    /**
     * Initializes an instance of a cipher object encrypted
     * @return {Cipher} - initialized cipher for encryption
     */
    fun getInitializedCipherForEncryption(): Cipher {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        try {
            // No IV is passed, so a fresh one is created for each encryption.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } catch (e: KeyPermanentlyInvalidatedException) {
            //this will happen if user enables or disables security method
            // (pin, passcode, face recognition, finger print)
            deleteKey()
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        }
        return cipher
    }

    /**
     * Get the biometric user_email from storage
     *
     * @param {Context} context, app context
     *
     * @return {String} biometric user_email
     */
    fun getUserEmail(context: Context): String? {
        val sharedPrefBiometric: SharedPreferences = context.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0)
        // This holds the stored email, not an IV, and is null if none was saved.
        val biometricIv: String? = sharedPrefBiometric.getString(SHARED_PREF_BIOMETRIC_USER_EMAIL, null)
        return biometricIv
    }

    /**
     * Check if biometric has been enabled or not from storage
     * @param {Context} context, app context
     *
     * @return {Boolean} isBiometricEnabled
     */
    fun isBiometricEnabled(context: Context): Boolean {
        val sharedPrefBiometric: SharedPreferences = context.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0)
        // Defaults to false when nothing has been stored.
        val isBiometricEnabled: Boolean = sharedPrefBiometric.getBoolean(SHARED_PREF_BIOMETRIC_ENABLED, false)
        return isBiometricEnabled
    }

    /**
     * Removes user's encrypted key from Shared preferences.
     * @param {Context} context, app context
     */
    fun removeBiometricData(context: Context?) {
        // A null context does nothing. apply() writes asynchronously. The keystore key itself is
        // left in place.
        context?.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0)?.edit()
                ?.remove(SHARED_PREF_BIOMETRIC_USER_EMAIL)
                ?.remove(SHARED_PREF_BIOMETRIC_SECRET_KEY)
                ?.remove(SHARED_PREF_BIOMETRIC_ENABLED)
                ?.apply()
    }

    /**
     * Saves biometric user_email
     * @param {String} email
     * @param {Context} context, app context
     */
    fun saveUserEmail(email: String, context: Context) {
        context.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0).edit()
                .putString(SHARED_PREF_BIOMETRIC_USER_EMAIL, email).apply()
    }

    /**
     * Set the value regarding biometrics
     * @param {Boolean} isBiometricEnabled
     * @param {Context} context, app context
     */
    fun setBiometricEnabled(isBiometricEnabled: Boolean, context: Context) {
        context.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0).edit()
                .putBoolean(SHARED_PREF_BIOMETRIC_ENABLED, isBiometricEnabled).apply()
    }

    /**
     * Stores encrypted message in shared preferences so it can be persistent.
     * @param {Context} context, app context
     * @param {EncryptedMessage} message
     */
    fun storeEncryptedMessage(context: Context, message: EncryptedMessage) {
        // The message is saved as JSON so getEncryptedMessage can read it back with Gson.
        val json = Gson().toJson(message)
        context.getSharedPreferences(SHARED_PREF_BIOMETRIC, 0).edit()
                .putString(SHARED_PREF_BIOMETRIC_SECRET_KEY, json).apply()
    }
}
