package co.tallato.domain.model.fare_capping

import android.text.SpannableStringBuilder

 /**
 * @param statusMessage to denote the message that the user would see on their screen
 * @param formattedCycleStartTime denotes the date of start of the cycle
 * @param formattedCycleEndTime denotes the date of end of the cycle
 * @param formattedMoreInfo denotes the formatted additional information about the product
 * @param currentQuantity the current number of tickets under the given ticket type
 * @param targetQuantity the max number of tickets allowed to be bought for a given sold item
 */
 data class FareCappingBindingData(
    val type: SpannableStringBuilder,
    val currentQuantity: Int,
    val targetQuantity: Int,
    val statusMessage: SpannableStringBuilder,
    val description: String,
    val formattedCycleStartTime: String,
    val formattedCycleStartTimeAccessibility: String,
    val formattedCycleEndTime: String,
    val formattedCycleEndTimeAccessibility: String,
    val formattedMoreInfo: String
 )
