/*
 * Builds one payment line of a receipt from a layout inflated into this LinearLayout, and while
 * doing so appends the matching spoken text to the caller's StringBuilder, so the order in which
 * these views are constructed is the order in which they are announced. A non-null payment shows
 * its card type and amount, plus the last four digits when present. A null payment shows the
 * voucher label on the VOUCHER_CODE channel. Afterwards, the uppercased channel literal overrides
 * the label with cash text.
 */
package co.tallato.receipt

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.common.Payment
import java.util.Locale

/**
 * Show either credit card or cash in the receipt
 */
class PaymentDetailsItemView(
        context: Context,
        payment: Payment?,
        confHelper: ConfHelper,
        accessibilityAnnouncementBuilder: StringBuilder,
        type: Int,
        channelCode: String?
) : LinearLayout(context) {

    init {
        View.inflate(context, R.layout.receipt_card_item, this)
        val cardTypeUsed = findViewById<TextView>(R.id.cardTypeUsed)
        val cardTotal = findViewById<TextView>(R.id.cardTotal)
        val stars = findViewById<TextView>(R.id.stars)
        val receiptLastFourOfCard = findViewById<TextView>(R.id.receiptLastFourOfCard)

        if (payment != null) {

            // Underscores become spaces before uppercasing, so "gift_card" shows as "GIFT CARD".
            val upcase = payment.cardType.replace("_", " ").uppercase()
            cardTypeUsed.text = upcase
            cardTotal.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(payment.amount)
            accessibilityAnnouncementBuilder.append("\n${cardTotal.text}")
            val type2 = if (type == 1) context.getString(R.string.receipt_paid_with_voonly) else context.getString(R.string.receipt_refunded_to_voonly)
            accessibilityAnnouncementBuilder.append("\n$type2\n")
            if (!payment.cardLastFour.isNullOrEmpty()) {
                stars.visibility = View.VISIBLE
                receiptLastFourOfCard.visibility = View.VISIBLE
                receiptLastFourOfCard.text = payment.cardLastFour
                accessibilityAnnouncementBuilder.append(cardTypeUsed.text.toString())
                accessibilityAnnouncementBuilder.append(context.getString(R.string.receipt_ending_with_voonly))
                // The regex puts a space after every character but the last, so "1234" is spoken
                // as "1 2 3 4", digit by digit.
                accessibilityAnnouncementBuilder.append("\n${payment.cardLastFour?.replace(".(?!$)".toRegex(), "$0 ")}\n")
            } else if (channelCode != "incomm".uppercase(Locale.ROOT)) {
                accessibilityAnnouncementBuilder.append("\n")
                accessibilityAnnouncementBuilder.append(cardTypeUsed.text.toString())
            }
        } else if (channelCode == "VOUCHER_CODE") {
            cardTypeUsed.text = context.getText(R.string.voucher_code_str)
            accessibilityAnnouncementBuilder.append("\n${cardTypeUsed.text}\n")
        }
        // This runs after the branches above, so on this channel the label is replaced with cash
        // text, and cash is appended to the spoken text even when a payment was shown.
        if (channelCode == "incomm".uppercase(Locale.ROOT)) {
            cardTypeUsed.text = context.getString(R.string.receipt_payment_method_cash)
            accessibilityAnnouncementBuilder.append("\n${cardTypeUsed.text}\n")
        }
    }
}
