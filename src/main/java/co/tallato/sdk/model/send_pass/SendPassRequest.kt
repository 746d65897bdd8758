/*
 * Request body carrying the receiver's email, sent under receiver_email.
 */
package co.tallato.sdk.model.send_pass

import com.google.gson.annotations.SerializedName

data class SendPassRequest(@SerializedName("receiver_email") val receiverEmail: String)
