/*
 * Holds a client id and name, mapped from JSON by Gson and Parcelable via Parcelize.
 */
package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Client(@SerializedName("client_id") val clientId: String,
                  @SerializedName("name") val name: String) : Parcelable
