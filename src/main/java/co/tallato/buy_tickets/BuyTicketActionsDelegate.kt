/*
 * Routes buy-ticket screen actions to whichever fragment the delegate was built with. Add-to-cart,
 * express checkout, product details and license updates need the buy-tickets fragment, while
 * removing or updating items needs the shopping cart fragment; without the needed fragment, a call
 * logs an error or does nothing. Before a product is added or paid for, it may be handed to a
 * dialog helper that shows its alert message or subscription choices, and otherwise it goes
 * straight to the cart or the payment screen. Add-to-cart (when the cart has room) and express
 * checkout also send an analytics event with name, uuid, quantity and converted price.
 */
package co.tallato.buy_tickets

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.product_details.ProductDetailsActivity
import co.tallato.sam.R
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import timber.log.Timber

class BuyTicketActionsDelegate(
    buyTicketFragment: BuyTicketFragment? = null,
    shoppingCartFragment: NewShoppingCartActivityFragment? = null,
    analyticsPlatformAdapter: AnalyticsPlatformAdapter
) {
    private val buyTicketFragment: BuyTicketFragment? = buyTicketFragment
    private val shoppingCartFragment: NewShoppingCartActivityFragment? = shoppingCartFragment
    private val analyticsAdapter: AnalyticsPlatformAdapter = analyticsPlatformAdapter
    /**
     * Created only when a buy-tickets fragment is supplied; while null, the alert and subscription
     * branches below silently do nothing.
     */
    private var dialogHelper: BuyTicketsDialogHelper? = null

    init {
        if (buyTicketFragment != null) {
            dialogHelper = BuyTicketsDialogHelper(buyTicketFragment)
        }
    }

    /**
     * Checks cart capacity first, then picks exactly one of four outcomes: an info dialog, an
     * alert dialog, a subscription dialog, or a direct cart update.
     */
    fun addToCart(product: EntityResult, productCardView: CardView, buttonView: View, paymentMethod: PaymentMethod?, quantity: Int) {

        if (buyTicketFragment != null) {
            //calculating properties related to cart
            var cartItemCount = 0
            // Set before any branch so dialogs, the cart update and analytics all see the
            // requested quantity.
            product.quantity = quantity
            // Sums quantities of items already in the cart. For example, items of 2 and 3 give 5,
            // so adding 2 against a limit of 6 makes 7 and shows the cart-full dialog.
            for (cartItem in buyTicketFragment!!.viewModel.getCartItems()) {
                cartItemCount += cartItem.quantity
            }

            //validate whether the cart is full or not
            if (cartItemCount + quantity > buyTicketFragment!!.confHelper.getMaxCartItemCount()) {
                buyTicketFragment!!.showShoppingCartFullErrorDialog()
            } else {
                // A product with input fields whose alert was already shown gets a simple OK
                // dialog naming it, and is not added here.
                if (product.hasInputFields() && buyTicketFragment!!.alertAlreadyShowed(product)) {
                    val title = buyTicketFragment!!.getString(R.string.buy_tickets_popup_product_alert_title)
                    var message = "" + product.name
                    message += " " + buyTicketFragment!!.getString(R.string.buy_tickets_parking_product)
                    val okBtn = buyTicketFragment!!.getString(R.string.ok)
                    buyTicketFragment!!.showDialog(title, message, okBtn)
                } else {
                    // Null and empty alert messages both count as having no alert.
                    if (product.alertMessage != null && product.alertMessage != "" && !buyTicketFragment!!.alertAlreadyShowed(product)) {
                        if (dialogHelper != null) {
                            dialogHelper!!.showAlerts(buttonView, product, productCardView, paymentMethod)
                        }
                    } else {
                        if (product.isSubscriptionEnabled() && !buyTicketFragment!!.alertAlreadyShowed(product)) {
                            if (dialogHelper != null) {
                                dialogHelper!!.showSubscriptions(buttonView, product, productCardView, paymentMethod)
                            }
                        } else {
                            // Reached only when no dialog applies; the product's card view is
                            // passed so the fragment can refresh it.
                            buyTicketFragment!!.updateShoppingCart(product, productCardView, true)
                        }
                    }
                }
                // Fires on every non-full attempt, including when a dialog opened instead of
                // adding. Falls back to the label name only when name is null.
                buyTicketFragment!!.analyticsPlatformAdapter.addToCart(if (product.name != null) product.name else product.labelName, product.uuid, product.quantity, buyTicketFragment!!.confHelper.getConfigurationPurchaseOptionsCurrency(product.salePrice))
            }
        } else {
            Timber.e("Invalid action for the attached Fragment")
        }
    }

    fun onExpressCheckout(product: EntityResult, productCardView: CardView, buyTicketClicked: View, paymentMethod: PaymentMethod?, quantity: Int) {

        if (buyTicketFragment != null) {
            product.quantity = quantity
            val format = buyTicketFragment!!.requireContext().getString(R.string.buy_tickets_buy_button_tap_vo)
            // Builds the spoken confirmation from the quantity and product name for accessibility
            // services.
            val possessiveQuantityName = java.lang.String.format(format, product.quantity, product.name)
            buyTicketClicked.announceForAccessibility(possessiveQuantityName)

            val googlePay = paymentMethod is GooglePay

            // Google Pay skips the alert-message dialog but can still get the subscription dialog.
            if (!googlePay && product.alertMessage != null && product.alertMessage != "" && !buyTicketFragment!!.alertAlreadyShowed(product)) {
                if (dialogHelper != null) {
                    // No card view is passed because express checkout does not update a product
                    // card.
                    dialogHelper!!.showAlerts(buyTicketClicked, product, null, paymentMethod)
                }
            } else if (product.isSubscriptionEnabled() && !buyTicketFragment!!.alertAlreadyShowed(product)) {
                if (dialogHelper != null) {
                    dialogHelper!!.showSubscriptions(buyTicketClicked, product, null, paymentMethod)
                }
            } else {
                buyTicketFragment!!.emptyProductSharedPrefsAndAddNewProducts(product)
                // Tags the payment screen with the express-checkout source.
                buyTicketFragment!!.goToPaymentScreen(paymentMethod, "express_checkout")
            }
            // Unlike addToCart, an empty name also falls back to the label name.
            val nameWithMaybeLabelName = if (TextUtils.isEmpty(product.name)) product.labelName else product.name
            // Checkout type reported to analytics, chosen by payment method.
            val ct = if (googlePay) "google_pay" else "buy_now"
            buyTicketFragment!!.analyticsPlatformAdapter.expressCheckout(nameWithMaybeLabelName, product.uuid, product.quantity, buyTicketFragment!!.confHelper.getConfigurationPurchaseOptionsCurrency(product.salePrice), ct)

        } else {
            Timber.e("Invalid action for the attached fragment")
        }
    }

    /** Opens the product's details; the quantity added there comes back to the fragment under request code 104. */
    fun showProductDetails(product: EntityResult) {
        buyTicketFragment?.run {
            startActivityForResult(Intent(context, ProductDetailsActivity::class.java).putExtra("selected_entity_result", product), 104)
        }
    }

    /**
     * Does nothing when built without a shopping cart fragment.
     */
    fun removeItem(position: Int) {
        if (shoppingCartFragment != null) {
            shoppingCartFragment!!.removeItem(position)
        }
    }

    fun updateItem(position: Int) {
        if (shoppingCartFragment != null) {
            shoppingCartFragment!!.updateItem(position)
        }
    }

    fun updateLicenseNumber(licenseNumber: String) {
        if (buyTicketFragment != null) {
            buyTicketFragment!!.updateLicenseNumber(licenseNumber)
        }
    }
}
