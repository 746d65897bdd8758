/*
 * Holds the card number, nickname and security code for linking an existing card, each marked
 * @Expose for Gson.
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkExistingCard (
    @Expose
    @SerializedName("card_number")
    var cardNumber: String? = null,
    @Expose
    @SerializedName("card_nickname")
    var cardNickname: String? = null,
    @Expose
    @SerializedName("security_code")
    var securityCode: String? = null
)
