/*
 * Builds the purchase-flow dialogs for a BuyTicketFragment, reading its confHelper, fareMediaId
 * and strings, and calling back into the fragment when the user confirms. showAlerts shows a
 * product's alert message. When the user accepts, it goes to showSubscriptions if the product's
 * subscription is allowed, and otherwise straight to addToCartOrGoToPayment. showSubscriptions
 * records the user's choice in entityResult.createSubscription before making that same call. The
 * different-organization dialog instead clears the stored products and adds the new one.
 */
package co.tallato.buy_tickets

import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import co.tallato.sam.R
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.showMaterialDialog
import java.util.Locale

class BuyTicketsDialogHelper(private val buyTicketFragment: BuyTicketFragment) {

    /**
     * Shown to users when they add a product from a different organization than the one of the products already in the cart
     */
    fun showAddToCartForDiffOrgErrorDialog(legacyUuid: String, entityResult: EntityResult, view: CardView?) {
        // The body is built from three pieces: an opening message, a phrase naming the
        // organization, and a closing message.
        val bodyText = StringBuilder()

        // When fare wording is configured, the opening uses the fare variant of the message.
        if (buyTicketFragment.confHelper.getUseWordingFare()) {
            bodyText.append(buyTicketFragment.getString(R.string.buy_tickets_start_new_order_message_1_fare))
        } else bodyText.append(buyTicketFragment.getString(R.string.buy_tickets_start_new_order_message_1))

        val childOrg = buyTicketFragment.confHelper.getChildOrganizationName(legacyUuid)
        // With no child organization name for legacyUuid, a generic phrase is appended after a
        // space. Otherwise the name is appended directly, wrapped in double quotes.
        if (childOrg == null) {
            bodyText.append(" ").append(buyTicketFragment.context?.getString(R.string.buy_tickets_start_new_order_different_org))
        } else {
            bodyText.append("\"").append(childOrg).append("\"")
        }
        bodyText.append(buyTicketFragment.getString(R.string.buy_tickets_start_new_order_message_2))
        // Only the positive button has an action here. It replaces the stored products with
        // entityResult, starts the add-to-cart animation on view, and announces the product's
        // quantity and name for accessibility.
        buyTicketFragment.showDialog(
            title = buyTicketFragment.getString(R.string.buy_tickets_popup_start_new_order_title),
            message = bodyText.toString(),
            positiveButtonText = buyTicketFragment.getString(R.string.ok),
            negativeButtonText = buyTicketFragment.getString(R.string.popup_cancel),
            positiveAction = {
                buyTicketFragment.emptyProductSharedPrefsAndAddNewProducts(entityResult)
                buyTicketFragment.startAddToCartAnimation(view)
                view?.announceForAccessibility(
                    String.format(
                        buyTicketFragment.requireContext().getString(R.string.buy_tickets_add_to_cart_button_tap_vo),
                        entityResult.quantity,
                        entityResult.name
                    )
                )
            }
        )
    }

    /**
     * Shows the alert messages when a product is selected for purchase
     *
     * @param view passed on to the subscription dialog or the add-to-cart step once the alert is accepted
     * @param entityResult the product whose alert message is shown
     */
    fun showAlerts(view: View, entityResult: EntityResult, cardView: CardView?, paymentMethod: PaymentMethod?) {
        // The dialog's message is the product's own alertMessage, and continuing moves on to the
        // subscription or purchase step.
        buyTicketFragment.showDialog(
            title = buyTicketFragment.getString(R.string.buy_tickets_popup_product_alert_title),
            message = entityResult.alertMessage,
            positiveButtonText = buyTicketFragment.getString(R.string.continuee),
            negativeButtonText = buyTicketFragment.getString(R.string.receipt_popup_cancel),
            positiveAction = {
                entityResult.subscription?.let {
                    // A subscription that is present and allowed leads to the subscription choice,
                    // while one that is present but not allowed skips it.
                    if (it.subscription_allowed) {
                        showSubscriptions(view, entityResult, cardView, paymentMethod)
                    } else {
                        buyTicketFragment.addToCartOrGoToPayment(entityResult, view, cardView, paymentMethod)
                    }
                } ?: run {
                    // A product with no subscription goes straight to the cart or payment step.
                    buyTicketFragment.addToCartOrGoToPayment(entityResult, view, cardView, paymentMethod)
                }
            }
        )
    }

    /**
     * A non-empty fareMediaId switches the title, message and positive button to the auto-renewal
     * wording. The positive button sets createSubscription to true and the neutral one-time button
     * sets it to false, and both then call addToCartOrGoToPayment. The negative button only
     * dismisses the dialog.
     */
    fun showSubscriptions(view: View, entityResult: EntityResult, cardView: CardView?, paymentMethod: PaymentMethod?) {
        buyTicketFragment.requireContext().showMaterialDialog(
            title = if (!TextUtils.isEmpty(buyTicketFragment.fareMediaId))
                R.string.pass_auto_renewals_buy_tickets_popup_title
            else
                R.string.buy_tickets_popup_subscribe_title,
            message = if (!TextUtils.isEmpty(buyTicketFragment.fareMediaId)) {
                // In each branch, the configured fare wording picks the fare variant of the
                // message.
                if (buyTicketFragment.confHelper.getUseWordingFare()) {
                    R.string.pass_auto_renewals_buy_tickets_popup_content_fare
                } else {
                    R.string.pass_auto_renewals_buy_tickets_popup_content
                }
            } else {
                if (buyTicketFragment.confHelper.getUseWordingFare()) {
                    R.string.buy_tickets_popup_subscribe_content_fare
                } else {
                    R.string.buy_tickets_popup_subscribe_content
                }
            },
            positiveText = if (!TextUtils.isEmpty(buyTicketFragment.fareMediaId))
                buyTicketFragment.getString(R.string.pass_auto_renewals_buy_tickets_popup_button).uppercase(Locale.getDefault())
            else
                buyTicketFragment.getString(R.string.buy_tickets_popup_subscribe_button),
            neutralText = buyTicketFragment.getString(R.string.buy_tickets_popup_subscribe_onetime_button).uppercase(Locale.getDefault()),
            negativeText = buyTicketFragment.getString(R.string.popup_cancel).uppercase(Locale.getDefault()),
            positiveColor = buyTicketFragment.confHelper.dataThemeAccentColor,
            negativeColor = buyTicketFragment.confHelper.dataThemeAccentColor,
            neutralColor = buyTicketFragment.confHelper.dataThemeAccentColor,
            positiveListener = { _, _ ->
                entityResult.createSubscription = true
                buyTicketFragment.addToCartOrGoToPayment(entityResult, view, cardView, paymentMethod)
            },
            neutralListener = { dialogInterface, _ ->
                entityResult.createSubscription = false
                buyTicketFragment.addToCartOrGoToPayment(entityResult, view, cardView, paymentMethod)
                dialogInterface.dismiss()
            },
            negativeListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }
}
