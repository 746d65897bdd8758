package co.tallato.domain.model.biometric

/**
 * Cipher text with the IV it was encrypted with; stored as JSON and read back with Gson.
 */
class EncryptedMessage(val cipherText: ByteArray, val initializationVector: ByteArray)
