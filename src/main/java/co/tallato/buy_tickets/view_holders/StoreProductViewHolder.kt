/*
 * Binds one store product card in the buy-tickets list and routes its buttons to a
 * BuyTicketActionsDelegate. bind is the entry point: it calls the base bind, shows either license
 * and spot inputs or quantity controls, and picks Google Pay or buy-now. It then attaches click
 * handlers and refreshes the accessibility text. Quantities are read from the shared productQtys
 * array by adapterPosition, and cart counts from quantityMap by product uuid; both come from
 * outside and are also handed to the base class. Text watchers check input against an alphanumeric
 * pattern, write valid values into entityResult.inputFields, and re-run enableButtons after each
 * keystroke.
 */
package co.tallato.buy_tickets.view_holders

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.ColorUtils
import co.tallato.buy_tickets.BuyTicketActionsDelegate
import co.tallato.buy_tickets.BuyTicketsViewModel
import co.tallato.databinding.CardViewProductsBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.widgets.util.hide
import com.jakewharton.rxbinding.view.RxView
import java.util.HashMap
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * A view holder for purchasable products; buyTicketsViewModel may be null, which hides Google Pay
 * and leaves the seeded license number null.
 */
class StoreProductViewHolder(
    binding: CardViewProductsBinding,
    confHelper: ConfHelper,
    productQtys: Array<String?>,
    quantityMap: HashMap<String, Int>,
    private val buyTicketsViewModel: BuyTicketsViewModel?,
    private val storeScreenActions: BuyTicketActionsDelegate
) : BaseProductViewHolder(binding, confHelper, productQtys, quantityMap) {

    /**
     * Accepts only ASCII letters and digits, e.g. "AB12" passes and "AB-12" fails; because of the
     * star the empty string also matches, so blank input is rejected separately in enableButtons.
     */
    private val alphanumericRegex = Regex("^[a-zA-Z0-9]*$")

    /**
     * Holds the add-to-cart click stream; bind clears it before subscribing again, so a recycled
     * holder does not keep firing for the product it showed before.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Blocks purchase buttons only for products with input fields, when either text box is blank
     * or not alphanumeric; both boxes are checked whatever fields the product enables. A missing
     * edit text gives null, which toString turns into the text "null"; that text is non-blank and
     * alphanumeric, so it does not block.
     */
    private fun enableButtons(entityResult: EntityResult) {
        with(binding) {
            val licenseNumber = licenseNoEditText?.text.toString()
            val spotNumber = spotNoEditText?.text.toString()
            if (entityResult.hasInputFields() &&
                (licenseNumber.isBlank()
                        || spotNumber.isBlank()
                        || !licenseNumber.matches(alphanumericRegex)
                        || !spotNumber.matches(alphanumericRegex))
            ) {
                // Alpha 26 of 255 leaves the accent background at about ten percent opacity to
                // show the disabled look.
                val disabledColor =
                    ColorUtils.setAlphaComponent(
                        confHelper.accentThemeBacgroundColor,
                        26
                    )
                addToCartButton.backgroundTintList = ColorStateList.valueOf(disabledColor)
                addToCartButton.isEnabled = false
                googlePayButton?.isEnabled = false
                buyNowButton?.isEnabled = false
                buyNowButton?.backgroundTintList = ColorStateList.valueOf(disabledColor)
            } else {
                addToCartButton.isEnabled = true
                googlePayButton?.isEnabled = true
                buyNowButton?.isEnabled = true
                addToCartButton.backgroundTintList = ColorStateList.valueOf(confHelper.dataThemeAccentColor)
                // Clearing the tint lets buy-now fall back to its layout background, while
                // add-to-cart gets the accent color set explicitly.
                buyNowButton?.backgroundTintList = null
            }
        }
    }

    /**
     * Disables add-to-cart once the cart count for this uuid equals maxQuantityForPurchase; with a
     * max of 3, a count of 3 dims it to 0.3 alpha and a count of 2 keeps it enabled. Only an exact
     * match disables it.
     */
    private fun updateAddToCartButtonState(entityResult: EntityResult) {
        binding.apply {
            if (quantityMap.containsKey(entityResult.uuid)) {
                val existingQuantity = quantityMap[entityResult.uuid]
                val maxQuantity = entityResult.maxQuantityForPurchase
                if (existingQuantity != null && existingQuantity == maxQuantity) {
                    // Set the Add to Cart button state as disabled
                    addToCartButton.isEnabled = false
                    addToCartButton.alpha = 0.3f // Adjust the alpha to indicate it's disabled
                    return
                }
            }
            // Set the Add to Cart button state as enabled
            addToCartButton.isEnabled = true
            addToCartButton.alpha = 1.0f
        }
    }

    override fun bind(entityResult: EntityResult) {
        super.bind(entityResult)
        with(binding) {
            originDestinationTextView.hide()
            originDestinationTextView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Uses the quantity stored for this row, and shows "1" when the slot is null.
            quantityTextView.text = productQtys[adapterPosition] ?: "1"
            licenseSpotNoTextView.hide()

            if (entityResult.hasInputFields()) {
                if (entityResult.isLicenseEnabled()) {
                    licenseNumberInputLayout?.visibility = View.VISIBLE
                    licenseNoEditText?.addTextChangedListener(
                        object : TextWatcher{
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                                // do nothing
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                                // A valid value clears the error, is stored on the lazily created
                                // inputFields and is passed to the delegate. An invalid value only
                                // shows the error, so inputFields keeps the last valid license
                                // number.
                                val input = p0.toString()
                                if (input.matches(alphanumericRegex)) {
                                    // Input is alphanumeric
                                    licenseNumberInputLayout?.isErrorEnabled = false
                                    licenseNumberInputLayout?.error = null
                                    if (entityResult.inputFields == null) {
                                        entityResult.inputFields =
                                            co.tallato.sdk.model.subscriptions.InputFields()
                                    }
                                    entityResult.inputFields?.licensePlateNumber = p0.toString()
                                    storeScreenActions.updateLicenseNumber(p0.toString())
                                } else {
                                    licenseNumberInputLayout?.isErrorEnabled = true
                                    licenseNumberInputLayout?.error = binding.root.context.getString(
                                        R.string.buy_tickets_license_no_invalid_message)
                                }
                                enableButtons(entityResult)
                            }

                            override fun afterTextChanged(p0: Editable?) {
                                // do nothing
                            }

                        }
                    )
                    // Seeds the license plate from the view model when binding, before the user
                    // types; it stays null if there is no view model.
                    if (entityResult.inputFields == null) {
                        entityResult.inputFields = co.tallato.sdk.model.subscriptions.InputFields()
                    }
                    entityResult.inputFields?.licensePlateNumber =
                        buyTicketsViewModel?.getLicenseNumber()

                } else {
                    licenseNumberInputLayout?.visibility = View.GONE
                }
                if (entityResult.isSpotNumberEnabled()) {
                    spotNoInputLayout?.visibility = View.VISIBLE
                    spotNoEditText?.addTextChangedListener(
                        object : TextWatcher{
                            override fun beforeTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                                // do nothing
                            }

                            override fun onTextChanged(
                                p0: CharSequence?,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                                // Same check as the license field, but a valid spot number is
                                // stored only on inputFields and is not sent to the delegate.
                                val input = p0.toString()
                                if (input.matches(alphanumericRegex)) {
                                    // Input is alphanumeric
                                    spotNoInputLayout?.isErrorEnabled = false
                                    spotNoInputLayout?.error = null
                                    if (entityResult.inputFields == null) {
                                        entityResult.inputFields =
                                            co.tallato.sdk.model.subscriptions.InputFields()
                                    }
                                    entityResult.inputFields?.spotNumber = p0.toString()
                                } else {
                                    spotNoInputLayout?.isErrorEnabled = true
                                    spotNoInputLayout?.error = binding.root.context.getString(
                                        R.string.buy_tickets_spot_no_invalid_message)
                                }
                                enableButtons(entityResult)
                            }

                            override fun afterTextChanged(p0: Editable?) {
                                // do nothing
                            }
                        }
                    )
                } else {
                    spotNoInputLayout?.visibility = View.GONE
                }
                // Products with input fields hide the quantity controls here; the max-quantity
                // check near the end of bind sets these same views again afterward.
                plusButton?.visibility = View.GONE
                minusButton?.visibility = View.GONE
                quantityTextView?.visibility = View.GONE
                spotNoEditText?.clearFocus()
            } else {
                licenseNumberInputLayout?.visibility = View.GONE
                spotNoInputLayout?.visibility = View.GONE
                plusButton?.visibility = View.VISIBLE
                minusButton?.visibility = View.VISIBLE
                quantityTextView?.visibility = View.VISIBLE
            }
            // Sets the first button state from the current text, because the watchers only run
            // once the text changes.
            enableButtons(entityResult)

            deleteButtonLayout?.visibility = View.GONE
            buyButtonLayout?.visibility = View.VISIBLE
            // Google Pay shows only when the view model exists, accepts Google Pay, reports it
            // ready, and the store screen allows it; otherwise buy-now shows, so exactly one of
            // the two is visible.
            if (buyTicketsViewModel != null &&
                buyTicketsViewModel.isGooglePayAccepted &&
                buyTicketsViewModel.isGooglePayReady &&
                confHelper.isGooglePayEnabledOnStoreScreen
            ) {
                googlePayButton?.visibility = View.VISIBLE
                buyNowButton?.visibility = View.GONE
            } else {
                buyNowButton?.visibility = View.VISIBLE
                googlePayButton?.visibility = View.GONE
            }

            if (entityResult.IsAnimationContentDescriptionToBeDone) {
                addToCartButton.contentDescription = root.context.getString(R.string.add) + " " +
                        entityResult.name + " " + root.context.getString(R.string.buy_tickets_to_cart_voonly)
            }

            // Clearing first keeps one live click subscription per holder however many times it is
            // rebound.
            subscriptions.clear()
            // throttleFirst lets the first tap through and drops taps in the next 500 ms. The
            // row's quantity is reset to "1" before addToCart receives the old value; a stored "3"
            // is added as 3 and the label then reads 1.
            subscriptions.add(
                RxView.clicks(addToCartButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val qty = productQtys[adapterPosition]
                        if (qty != null) {
                            productQtys[adapterPosition] = "1"
                            quantityTextView.text = productQtys[adapterPosition]
                            storeScreenActions.addToCart(
                                entityResult,
                                binding.productCardView,
                                addToCartButton,
                                null,
                                qty.toInt()
                            )
                        }
                    }
            )

            // Express checkout with a GooglePay payment method and the row's current quantity;
            // nothing happens if the slot is null.
            googlePayButton?.setOnClickListener {
                val qty = productQtys[adapterPosition]
                if (qty != null) {
                    storeScreenActions.onExpressCheckout(
                        entityResult,
                        binding.productCardView,
                        it,
                        GooglePay(),
                        qty.toInt()
                    )
                }
            }

            // Buy-now passes a null payment method and checks the position first, because
            // RecyclerView reports -1 when the holder has no bound position.
            buyNowButton?.setOnClickListener {
                if(adapterPosition>=0) {
                    val qty = productQtys[adapterPosition]
                    if (qty != null) {
                        storeScreenActions.onExpressCheckout(
                            entityResult,
                            binding.productCardView,
                            it,
                            null,
                            qty.toInt()
                        )
                    }
                }
            }

            // Tapping anywhere on the card opens the product details through the delegate.
            productCardView.setOnClickListener { storeScreenActions.showProductDetails(entityResult) }

            // Toggles the long description: expanding runs a card transition and turns the arrow
            // 180 degrees, collapsing resets it to 0. Each case swaps the spoken open or close
            // hint, and both run the rotation animation.
            showLongDescImageView.setOnClickListener {
                if (longDescriptionTextView.visibility == View.GONE) {
                    longDescriptionTextView.visibility = View.VISIBLE
                    beginTransition(productCardView)
                    showLongDescImageView.rotation = 180f
                    showLongDescImageView.contentDescription =
                        binding.root.context.getString(R.string.buy_tickets_close_description_vo_only)
                } else {
                    longDescriptionTextView.visibility = View.GONE
                    showLongDescImageView.rotation = 0f
                    showLongDescImageView.contentDescription =
                        binding.root.context.getString(R.string.buy_tickets_open_description_vo_only)
                }
                beginRotationAnimation(showLongDescImageView)
            }

            // Runs after the input-field branch, so its choice decides the final visibility of the
            // plus, minus and quantity views.
            if (entityResult.maxQuantityForPurchase == 1) {
                // Only one purchase allowed, hide the quantity controls
                binding.plusButton.visibility = View.GONE
                binding.minusButton.visibility = View.GONE
                binding.quantityTextView.visibility = View.GONE
            } else {
                // Multiple purchases allowed, show the quantity controls
                binding.plusButton.visibility = View.VISIBLE
                binding.minusButton.visibility = View.VISIBLE
                binding.quantityTextView.visibility = View.VISIBLE
            }
            // Called last in the block, so the cart limit check sees the bound product's uuid and
            // current quantityMap.
            updateAddToCartButtonState(entityResult)
        }
        // Runs after every view is set, so the description reads the final name, amount and
        // quantity texts.
        updateCardContentDescription(entityResult)
    }

    /**
     * After the base class lowers the quantity, the delegate is asked to refresh this row.
     */
    override fun decrementQuantity(entityResult: EntityResult) {
        super.decrementQuantity(entityResult)
        storeScreenActions.updateItem(adapterPosition)
    }

    /**
     * After the base class raises the quantity, the delegate is asked to refresh this row.
     */
    override fun incrementQuantity(entityResult: EntityResult) {
        super.incrementQuantity(entityResult)
        storeScreenActions.updateItem(adapterPosition)
    }

    /**
     * Builds the card's spoken text from name, short description, amount and selected count, in
     * that order, with the embedded line breaks and spaces. It also gives the quantity view its
     * own label followed by the count.
     */
    override fun updateCardContentDescription(entityResult: EntityResult) {
        with(binding) {
            with(root.context) {
                productCardView.contentDescription = productNameTextView.text.toString() +
                        "\n            \n" +
                        "            " + shortDescriptionTextView.text + " \n" +
                        "            \n" +
                        "            " + productAmountTextView.text + "\n" +
                        "            \n" +
                        "            " + getString(R.string.buy_tickets_number_of_products_selected_vo_only) +
                        " " + quantityTextView.text + " "
                quantityTextView.contentDescription =
                    getString(R.string.buy_tickets_quantity_is_voonly) +
                            quantityTextView.text
            }
        }
    }

}
