/*
 * Serialized to JSON as code_value, user_id and force_redeem; none of the three may be null.
 */
package co.tallato.sdk.model.voucher_code

import com.google.gson.annotations.SerializedName

data class TVMVoucherRedeemRequest(
        @SerializedName("code_value") val codeValue: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("force_redeem") val forceRedeem: Boolean
)
