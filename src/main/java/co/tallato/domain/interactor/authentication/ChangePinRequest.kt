/*
 * Request body for a PIN change, which Gson serializes under the new_pin and confirm_new_pin keys.
 */
package co.tallato.domain.interactor.authentication

import com.google.gson.annotations.SerializedName

data class ChangePinRequest(
    @SerializedName("new_pin")
    private val newPin: String,
    @SerializedName("confirm_new_pin")
    private val confirmNewPin: String
)
