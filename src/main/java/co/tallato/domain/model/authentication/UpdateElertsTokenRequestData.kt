/*
 * Request body whose nullable token Gson serializes under the "elerts_token" key.
 */
package co.tallato.domain.model.authentication

import com.google.gson.annotations.SerializedName

data class UpdateElertsTokenRequestData(@SerializedName("elerts_token") val elertsToken: String?)
