/*
 * Holds the body of a balance transfer between two fare media; Gson writes each private field
 * under its snake_case key.
 */
package co.tallato.domain.interactor.fare_medium

import com.google.gson.annotations.SerializedName

data class TransferBalanceRequestData(
    @SerializedName("from_uuid")
    private val fromUUID: String,
    @SerializedName("to_uuid")
    private val toUUID: String,
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("is_commuter_benefit_funds")
    private val isCommuterBenefitFund: Boolean
)
