/*
 * Base view holder for a product card with plus and minus quantity buttons; subclasses supply
 * updateCardContentDescription. bind fills in the name, description, image, price, background
 * colour and accessibility labels, and restores the quantity text from productQtys at
 * adapterPosition. productQtys is kept outside the holder, so it outlives recycled views.
 * incrementQuantity and decrementQuantity parse the current quantity from quantityTextView and add
 * quantityMap's count for the same uuid. They then write the new value to productQtys, the text
 * view and entityResult.quantity. Because the quantity is parsed with toInt, the text must hold a
 * number before either button is tapped.
 */
package co.tallato.buy_tickets.view_holders

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.CardViewProductsBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.AccessibilityDelegate
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.widgets.GlideRotationTransformation
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

import timber.log.Timber

/**
 * productQtys is indexed by adapterPosition and holds quantities as strings. quantityMap maps a
 * product uuid to a count that is added to this card's quantity when checking
 * maxQuantityForPurchase.
 */
abstract class BaseProductViewHolder(val binding: CardViewProductsBinding,
                                     val confHelper: ConfHelper,
                                     var productQtys: Array<String?>,
                                     val quantityMap: HashMap<String, Int>)
    : RecyclerView.ViewHolder(binding.root) {
    open fun bind(entityResult: EntityResult) {
        val context = binding.root.context
        // A null or blank name falls back to labelName.
        if (entityResult.name.isNullOrBlank()) {
            binding.productNameTextView.text = entityResult.labelName
        } else {
            binding.productNameTextView.text = entityResult.name
        }

        // For an empty description the view is hidden and its accessibility importance changed.
        // The other branch restores AUTO so that a recycled holder becomes readable again.
        if (entityResult.shortDescription.isNullOrEmpty()) {
            binding.shortDescriptionTextView.invisible()
            binding.shortDescriptionTextView.importantForAccessibility = 2
        } else {
            binding.shortDescriptionTextView.text = entityResult.shortDescription
            binding.shortDescriptionTextView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            binding.shortDescriptionTextView.show()
        }
        // Without an image path, the fallback name from getFallbackDrawable is resolved to a
        // drawable resource id in this package. Both branches apply the same fade-in and
        // GlideRotationTransformation with -90f.
        if (entityResult.productImagePath.isNullOrEmpty()) {
            Glide.with(context)
                    .load(
                        context.resources.getIdentifier(
                            getFallbackDrawable(entityResult),
                            STRING_DRAWABLE,
                            context.packageName
                        ))
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .transform(GlideRotationTransformation(context, -90f))
                    .into(binding.productImageView)
        } else {
            Glide.with(context)
                    .load(entityResult.productImagePath)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .transform(GlideRotationTransformation(context, -90f))
                    .into(binding.productImageView)
        }
        // The colour is computed twice with the same input, so the image and its container get the
        // same colour.
        binding.productImageView.setBackgroundColor(getProductBackgroundColor(entityResult))
        binding.imageViewLayout.setBackgroundColor(getProductBackgroundColor(entityResult))
        binding.productAmountTextView.text =
                getFormattedPrice(entityResult.salePrice)

        binding.plusButton.setOnClickListener {
            incrementQuantity(entityResult)
        }
        binding.minusButton.setOnClickListener {
            decrementQuantity(entityResult)
        }

        // When either the shown text or the stored value is empty, the stored value is copied
        // straight in.
        if (TextUtils.isEmpty(binding.quantityTextView.text) ||
                TextUtils.isEmpty(productQtys[adapterPosition])) {
            binding.quantityTextView.text =
                    productQtys[adapterPosition]
        } else {

            // Otherwise both are parsed and the text is rewritten only when they differ. For
            // example, shown "3" with stored "1" becomes "1".
            val current = binding.quantityTextView.text.toString().toInt()
            val fromArray = productQtys[adapterPosition]?.toInt()

            if (current != fromArray) {
                binding.quantityTextView.text = productQtys[adapterPosition]
            }
        }

        // With no long description, the arrow is reset to 0 rotation and the text is hidden, so a
        // recycled card does not show a previous product's expanded state.
        if (entityResult.longDescription != null && entityResult.longDescription!!.isNotEmpty()) {
            binding.showLongDescImageView.visibility = View.VISIBLE
            binding.longDescriptionTextView.text = entityResult.longDescription
            binding.showLongDescImageView.contentDescription =
                context .getString(R.string.buy_tickets_open_description_vo_only)
        } else {
            binding.showLongDescImageView.visibility = View.INVISIBLE
            binding.longDescriptionTextView.visibility = View.GONE
            binding.showLongDescImageView.rotation = 0f
        }

        // The child organization name found by legacyUuid is preferred, otherwise the parent
        // display name is used; either one prefixes the logo description.
        val org: String? = confHelper.getChildOrganizationName(entityResult.organization.legacyUuid)
                ?: confHelper.getParentOrganizationDisplayName()
        if (!TextUtils.isEmpty(org)) {
            binding.productImageView.contentDescription =
                "$org ${context.getString(R.string.buy_tickets_logo_voonly)}"
        }

        // The button labels are always built for quantity 1 here, whatever quantity is shown.
        updateQuantityButtonContentDescription(entityResult, 1)

        binding.subscribeTextView.contentDescription = binding.subscribeTextView.text.toString()
        ViewCompat.setAccessibilityDelegate(binding.subscribeTextView, AccessibilityDelegate(""))
    }

    private fun setAccessibilityDelegate(view: View, contentDescription: String) {
        ViewCompat.setAccessibilityDelegate(view, AccessibilityDelegate(contentDescription))
    }

    /**
     * With quantity 3, minus reads as reducing to 2 and plus as increasing to 4. With quantity 1
     * or less, minus uses the plain remove label.
     */
    private fun updateQuantityButtonContentDescription(entityResult: EntityResult,
                                                       quantity: Int) {
        val minusButtonContentDescription =
                when (quantity > 1) {
                    true -> binding.root.context.getString(R.string.buy_tickets_remove_button_reduce_quantity_vo_only,
                            entityResult.name, quantity - 1)
                    else -> binding.root.context.getString(R.string.buy_tickets_remove_cd_voonly)
                }
        setAccessibilityDelegate(binding.minusButton, minusButtonContentDescription)

        val plusButtonContentDescription =
                binding.root.context.getString(
                        R.string.buy_tickets_add_button_increase_quantity_vo_only,
                        entityResult.name, quantity + 1)
        setAccessibilityDelegate(binding.plusButton, plusButtonContentDescription)
    }

    /**
     * The first clause caps the quantity at 20 when maxQuantityForPurchase is 0. Otherwise the
     * total must stay within the max. For example, shown "2" becomes 3; with 4 in quantityMap the
     * total is 7. A max of 8 accepts the step, and a max of 7 accepts it and then dims and
     * disables plus because the total equals the max.
     */
    open fun incrementQuantity(entityResult: EntityResult) {
        var quantity = binding.quantityTextView.text.toString().toInt()
        quantity++

        var totalQtyForAllProducts = quantity

        if (quantityMap.containsKey(entityResult.uuid)) {
            totalQtyForAllProducts = quantityMap.getValue(entityResult.uuid) + quantity
        }

        if (quantity <= 20 && entityResult.maxQuantityForPurchase == 0 || (totalQtyForAllProducts <= entityResult.maxQuantityForPurchase)) {
            productQtys[adapterPosition] = quantity.toString()
            binding.quantityTextView.text = quantity.toString()
            entityResult.quantity = quantity
            updateCardContentDescription(entityResult)
            if (totalQtyForAllProducts == entityResult.maxQuantityForPurchase) {
                binding.plusButton.alpha = 0.3f
                binding.plusButton.isEnabled = false
            }

            updateQuantityButtonContentDescription(entityResult, quantity)
            binding.plusButton.announceForAccessibility(
                binding.root.context.getString(R.string.buy_tickets_quantity_increased_vo_only,
                    entityResult.name, quantity))
        }
    }

    /**
     * Update the quantity content description if the quantity is updated
     * @param entityResult EntityResult
     */
    abstract fun updateCardContentDescription(entityResult: EntityResult)

    /**
     * The quantity never drops below 1, so a tap at 1 does nothing. For example, 3 becomes 2; with
     * 4 in quantityMap the total is 6, and a max of 7 re-enables plus at full opacity.
     */
    open fun decrementQuantity(entityResult: EntityResult) {
        var quantity = binding.quantityTextView.text.toString().toInt()
        quantity--

        var totalQtyForAllProducts = quantity

        if (quantityMap.containsKey(entityResult.uuid)) {
            totalQtyForAllProducts = quantityMap.getValue(entityResult.uuid) + quantity
        }

        if (quantity >= 1) {
            productQtys[adapterPosition] = quantity.toString()
            binding.quantityTextView.text = quantity.toString()
            entityResult.quantity = quantity
            updateCardContentDescription(entityResult)
            if (totalQtyForAllProducts < entityResult.maxQuantityForPurchase) {
                binding.plusButton.alpha = 1.0f
                binding.plusButton.isEnabled = true
            }

            updateQuantityButtonContentDescription(entityResult, quantity)
            binding.minusButton.announceForAccessibility(
                binding.root.context.getString(R.string.buy_tickets_quantity_reduced_vo_only,
                    entityResult.name, quantity))
        }
    }

    /**
     * Builds "wide_" plus legacyUuid with hyphens turned into underscores, so "ab-cd" gives
     * "wide_ab_cd". A null organization gives "wide_null" through string templating. If confHelper
     * returns no drawable or throws, the name falls back to "wide_" plus confHelper's organization
     * uuid.
     */
    fun getFallbackDrawable(entityResult: EntityResult): String? {
        var res: Drawable?
        val organizationId = entityResult.organization?.legacyUuid?.replace("-".toRegex(),
                "_")
        var fallbackDrawableId: String? = null

        try {
            fallbackDrawableId = "wide_$organizationId"
            res = confHelper.getDrawableByName(fallbackDrawableId)
        } catch (e: Exception) {
            Timber.e("Failure to get drawable id. %s", e.toString())
            res = null
        }
        if (res == null) {
            fallbackDrawableId = "wide_" + confHelper.getOrganizationUuid()
        }

        return fallbackDrawableId
    }

    /**
     * The Int price is handed to confHelper, which returns the string shown on the card.
     */
    fun getFormattedPrice(price: Int): String {
        return confHelper.getConfigurationPurchaseOptionsCurrencySymbol(price)
    }

    /**
     * Priority order: the entity theme colour, then the header colour of the child organization
     * whose uuid matches legacyUuid, then headerThemeBackgroundColor. When a theme colour is
     * present, child organizations are never consulted. A colour that fails to parse leaves the
     * current default.
     */
    fun getProductBackgroundColor(entityResult: EntityResult): Int {
        var defaultColor = confHelper.headerThemeBackgroundColor
        val hasBackgroundColor = entityResult.theme?.backgroundColor?.isNotBlank()
        if (hasBackgroundColor==true) {
            entityResult.theme?.backgroundColor?.let { backgroundColor ->
                try {
                    defaultColor = confHelper.parseColor(backgroundColor)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

        } else if (confHelper.childOrganizations != null && (confHelper.childOrganizations?.isNotEmpty() == true)) {

            confHelper.childOrganizations
                    ?.firstOrNull {
                        it.uuid == entityResult.organization?.legacyUuid &&
                                it.branding.themes.headerTheme.backgroundColor.isNotEmpty()
                    }
                    ?.let { childOrg ->
                        try {
                           defaultColor = confHelper.parseColor(childOrg.branding.themes.headerTheme.backgroundColor)
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }

        }
        return defaultColor
    }

    /**
     * Turns the view from 180 to 0 degrees around its centre, once, over ANIMATION_DURATION.
     * Because fillAfter is false, the animated transform is not kept after the animation ends.
     */
    fun beginRotationAnimation(imageView: ImageView) {
        val rotateAnimation = RotateAnimation(
                180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = 0
        rotateAnimation.duration = ANIMATION_DURATION
        rotateAnimation.fillAfter = false
        imageView.startAnimation(rotateAnimation)
    }

    /**
     * Animates the layout changes made under rootLayout on the next frame, using the shared
     * duration.
     */
    fun beginTransition(rootLayout: ViewGroup) {
        TransitionManager.beginDelayedTransition(rootLayout, AutoTransition()
                .setDuration(ANIMATION_DURATION))
    }


    /**
     * STRING_DRAWABLE is the resource type passed to getIdentifier, and ANIMATION_DURATION is in
     * milliseconds.
     */
    companion object {
        const val STRING_DRAWABLE = "drawable"
        const val ANIMATION_DURATION = 200L
    }
}
