/*
 * Holds a customer's user uuid, full name, email and phone as non-null strings, mapped from JSON
 * by Gson and Parcelable via Parcelize.
 */
package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customer(@SerializedName("user_uuid") val userUuid: String,
                    @SerializedName("full_name") val fullName: String,
                    @SerializedName("email") val email:String,
                    @SerializedName("phone") val phone: String) : Parcelable
