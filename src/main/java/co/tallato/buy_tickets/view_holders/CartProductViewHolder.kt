/*
 * Binds one shopping-cart product entry to a product card, extending the base product holder with
 * cart-only content: an origin/destination line, a license/spot summary, a subscribe switch and a
 * delete button. bind calls the base bind first, then sets texts, visibility and click listeners,
 * and ends by rebuilding the accessibility description. Quantity changes, switch toggles and
 * deletes report the current adapterPosition to the BuyTicketActionsDelegate, so the cart can
 * refresh or drop that item. The entity object is changed in place when the switch is toggled.
 */
package co.tallato.buy_tickets.view_holders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.tallato.buy_tickets.BuyTicketActionsDelegate
import co.tallato.databinding.CardViewProductsBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import java.util.HashMap

class CartProductViewHolder(private val cartBinding: CardViewProductsBinding,
                            confHelper: ConfHelper,
                            productQtys: Array<String?>,
                            quantityMap: HashMap<String, Int>,
                            private val fragment: Fragment,
                            private val autoRenew: Boolean,
                            private val cartScreenActions: BuyTicketActionsDelegate
) : BaseProductViewHolder(cartBinding, confHelper, productQtys, quantityMap) {

    /**
     * Gives "plate / spot" only when the entity has input fields and both values are non-blank.
     * For example, plate ABC123 and spot 42 give "ABC123 / 42", while a blank spot gives an empty
     * string, which bind treats as "hide the view".
     */
    private fun getLicenseSpotText(result: EntityResult) =
        if (result.hasInputFields() && !result.inputFields?.licensePlateNumber.isNullOrBlank() && !result.inputFields?.spotNumber.isNullOrBlank()) {
            "${result.inputFields?.licensePlateNumber} / ${result.inputFields?.spotNumber}"
        } else {
            ""
        }

    private fun getOriginDestinationText(result: EntityResult): String {
        // Both filters use the same long-name setting, looked up by the organization uuid; a null
        // organization passes a null uuid.
        val isOriginLongNameEnabled = confHelper.isDisplayLongNameForOd(result.organization?.uuid)
        val origin = result.getAppliedFilters("origin", isOriginLongNameEnabled)
        val destination = result.getAppliedFilters("destination", isOriginLongNameEnabled)
        // An empty result makes bind hide the origin/destination view.
        return if (origin != null && destination != null) "$origin / $destination" else ""
    }

    /**
     * Runs on each switch click. The thumb is always light gray, and the track uses the configured
     * accent color when checked and warm grey when not.
     */
    private fun setSwitchCompactColor() {
        cartBinding.subscribeSwitch.thumbTintList = ColorStateList.valueOf(ContextCompat.getColor(cartBinding.subscribeSwitch.context, R.color.bt_very_light_gray))
        cartBinding.subscribeSwitch.trackTintList =
            if (cartBinding.subscribeSwitch.isChecked) ColorStateList.valueOf(confHelper.accentThemeBacgroundColor) else ColorStateList.valueOf(ContextCompat.getColor(cartBinding.subscribeSwitch.context, R.color.warm_grey))
    }

    override fun bind(entityResult: EntityResult) {
        // The base binding runs first, so the visibility set below on the shared views is what the
        // card ends up showing.
        super.bind(entityResult)
        val context = cartBinding.root.context
        val od = getOriginDestinationText(entityResult)
        if (od.isNotEmpty()) {
            cartBinding.run {
                originDestinationTextView.text = od
                originDestinationTextView.show()
            }
        } else {
            cartBinding.run {
                originDestinationTextView.hide()
                // Besides hiding it, the view is dropped from accessibility so screen readers skip
                // it.
                originDestinationTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
        }

        cartBinding.licenseSpotNoTextView.text = getLicenseSpotText(entityResult)
        cartBinding.quantityTextView.text = entityResult.quantity.toString()
        cartBinding.subscribeTextView.text = if (autoRenew) {
            context.getString(R.string.pass_auto_renewals_auto_renew)
        } else {
            context.getString(R.string.buy_tickets_popup_subscribe_button)
        }
        // The switch mirrors the entity's createSubscription flag. Later toggles are recoloured by
        // setSwitchCompactColor.
        cartBinding.subscribeSwitch.isChecked = entityResult.createSubscription
        cartBinding.subscribeSwitch.trackTintList =
            if (entityResult.createSubscription) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orgAccentBackgroundColor))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.warm_grey))
            }

        // In the cart, the delete button replaces the buy button and the license and spot input
        // fields are never shown, only their summary text.
        cartBinding.run {
            deleteButtonLayout.visibility = View.VISIBLE
            buyButtonLayout.visibility = View.GONE
            licenseNumberInputLayout.visibility = View.GONE
            spotNoInputLayout.visibility = View.GONE
        }

        if (entityResult.hasInputFields()) {
            cartBinding.run {
                plusButton.visibility = View.GONE
                minusButton.visibility = View.GONE
                quantityTextView.visibility = View.GONE
            }
        }

        if (entityResult.hasInputFields() && getLicenseSpotText(entityResult).isNotEmpty()) {
            cartBinding.licenseSpotNoTextView.visibility = View.VISIBLE
        } else {
            cartBinding.licenseSpotNoTextView.visibility = View.GONE
        }

        // Both the switch and its label follow isSubscriptionEnabled, while the label text depends
        // only on autoRenew.
        if (entityResult.isSubscriptionEnabled()) {
            cartBinding.subscribeSwitch.visibility = View.VISIBLE
            cartBinding.subscribeTextView.visibility = View.VISIBLE
        } else {
            cartBinding.subscribeSwitch.visibility = View.GONE
            cartBinding.subscribeTextView.visibility = View.GONE
        }

        // The listeners are reassigned on every bind, so they act on the entity currently bound to
        // this card.
        cartBinding.subscribeSwitch.setOnClickListener {
            setSwitchCompactColor()
            entityResult.createSubscription = cartBinding.subscribeSwitch.isChecked
            cartScreenActions.updateItem(adapterPosition)
            updateCardContentDescription(entityResult)
        }

        cartBinding.deleteButton.setOnClickListener {
            // Uses the position at click time. If the item came with a deeplink promo code, the
            // fragment must be a NewShoppingCartActivityFragment or the cast throws.
            cartScreenActions.removeItem(adapterPosition)
            if (entityResult.promoCodeFromDeeplink != null) {
                (fragment as NewShoppingCartActivityFragment).setPromoCodeFromDeeplink(null)
            }
        }

        // This runs after the input-field check, so it decides the final visibility of the
        // quantity controls. A max of 1 hides them, and any other value, such as 5, shows them
        // even for entries with input fields.
        if (entityResult.maxQuantityForPurchase == 1) {
            binding.run {
                plusButton.visibility = View.GONE
                minusButton.visibility = View.GONE
                quantityTextView.visibility = View.GONE
            }
        } else {
            binding.run {
                plusButton.visibility = View.VISIBLE
                minusButton.visibility = View.VISIBLE
                quantityTextView.visibility = View.VISIBLE
            }
        }

        updateCardContentDescription(entityResult)
    }

    override fun decrementQuantity(entityResult: EntityResult) {
        // The base class changes the quantity, then the delegate is told which position changed.
        super.decrementQuantity(entityResult)
        cartScreenActions.updateItem(adapterPosition)
    }

    override fun incrementQuantity(entityResult: EntityResult) {
        super.incrementQuantity(entityResult)
        cartScreenActions.updateItem(adapterPosition)
    }

    override fun updateCardContentDescription(entityResult:EntityResult) {
        binding.run {
            val context = binding.root.context

            // Joins the card's texts with newline-and-space separators into one spoken
            // description. The renewal state is added only when createSubscription is true, and
            // then reads as enabled or disabled from the switch; otherwise nothing follows the
            // subscribe label.
            binding.productCardView.contentDescription = "${productNameTextView.text}" +
                "\n            \n            " +
                "${shortDescriptionTextView.text}" +
                "\n            \n            " +
                "${productAmountTextView.text}" +
                "\n            \n            " +
                context.getString(R.string.buy_tickets_number_of_products_selected_vo_only) + " ${quantityTextView.text}" +
                "\n            \n            " +
                "${subscribeTextView.text}" +
                "\n            " +
                "${
                    if (entityResult.createSubscription) if (subscribeSwitch.isChecked) context.getString(R.string.buy_tickets_pass_auto_renewals_enabled) else context.getString(
                        R.string.buy_tickets_pass_auto_renewals_disabled)
                    else ""
                }" +
                "\n            "

            // The quantity view reads as the quantity label followed directly by the current
            // number.
            binding.quantityTextView.contentDescription = context.getString(R.string.buy_tickets_quantity_is_voonly) + binding.quantityTextView.text
        }
    }
}
