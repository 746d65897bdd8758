package co.tallato.domain.model.fare_medium

import com.google.gson.annotations.SerializedName

/**
 * One page of a fare medium's transactions.
 */
data class TransactionsResponse(
    @SerializedName("transactions")
    val transactions: List<Transaction>? = null
)
