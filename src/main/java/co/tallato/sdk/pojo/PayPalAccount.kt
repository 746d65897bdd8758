/*
 * Models one PayPal account that Gson fills from the JSON keys shown, and that Android can pass
 * between components as a Parcelable.
 */
package co.tallato.sdk.pojo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isDefault is a String rather than a Boolean, so callers compare its text.
 */
@Parcelize
data class PayPalAccount(@field:SerializedName("email")
                            val email: String,
                         @field:SerializedName("token")
                            val token: String,
                         @field:SerializedName("is_default")
                            val isDefault: String,
                         @field:SerializedName("uuid")
                            val uuid: String): Parcelable
