/*
 * Wraps one mutable flag that is read from the JSON key photo_validation_enabled.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class PhotoValidation(
    @SerializedName("photo_validation_enabled")
    var photoValidationEnabled: Boolean
)
