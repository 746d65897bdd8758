/*
 * Holds a redirect URL that Gson maps to and from the redirectUrl JSON key.
 */
package co.tallato.domain.model.authentication

import com.google.gson.annotations.SerializedName

data class VelociaLoginData(
        @SerializedName("redirectUrl") var redirectUrl: String
)
