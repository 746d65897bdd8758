/*
 * Holds a required flag, a verification key and an auth type, read by Gson from snake_case JSON
 * and made Parcelable through Parcelize.
 */
package co.tallato.domain.model.authentication

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MFAConfig(
        @SerializedName("required")
        val required: Boolean,
        @SerializedName("verification_key")
        val verificationKey: String,
        @SerializedName("auth_type")
        val authType: String
) : Parcelable
