/*
 * Shows a list of fares as cards in a RecyclerView and tracks which ones the user has picked.
 * onCreateViewHolder makes one FareViewHolder per card, and each bind rebuilds the card's rows
 * from scratch as FareRow views and sets its product image. For B-Cycle fares that carry a
 * deep-link attribute, bind also decrypts the link and wires an activate button to onItemAction.
 * Taps are handled in onBindViewHolder: it flips Fare.selected on the model itself, so the overlay
 * survives view recycling, and then reports the shared selectedFares set through
 * onSelectionChanged.
 */
package co.tallato.manage

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.data.util.Utils
import co.tallato.databinding.FareItemBinding
import co.tallato.databinding.FareItemRowBinding
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.GlideRotationTransformation
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import timber.log.Timber
import java.nio.charset.Charset
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * selectionMode is only ever compared with 2; with any other value a tap toggles nothing and just
 * reports the unchanged set and the tapped fare.
 */
class FaresAdapter(
    private val confHelper: ConfHelper,
    private val fares: List<Fare>,
    private val selectionMode: Int,
    private val onSelectionChanged: ((fares: Set<Fare>, lastActivated: Fare) -> Unit)?,
    private val onItemAction: ((id: String?, uuid: String, needTracking: Boolean) -> Unit)?
) : RecyclerView.Adapter<FaresAdapter.FareViewHolder>() {
    /**
     * Live set of fares toggled on in selection mode 2. The callback receives this same mutable
     * instance on every tap, not a snapshot.
     */
    private val selectedFares = mutableSetOf<Fare>()

    class FareViewHolder(
        val binding: FareItemBinding,
        private val confHelper: ConfHelper,
        private val onItemAction: ((id: String?, uuid: String, needTracking: Boolean) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            CustomerMobileApp.component.inject(this)
        }

        @SuppressLint("NewApi")
        @Throws(Exception::class)
        private fun decryptMessageWithoutProvider(secretMessage: String, aii: String, sKey: String): String {
            val pswdIterations = 65536
            val keySize = 256
            val ivByte = Base64.decode(sKey, Base64.DEFAULT)
            val saltByte = Base64.decode("p+190RD+jVU=", Base64.DEFAULT)
            val factory: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val spec = PBEKeySpec(aii.toCharArray(), saltByte, pswdIterations, keySize)
            val secretKey: SecretKey = factory.generateSecret(spec)
            val secret = SecretKeySpec(secretKey.encoded, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(ivByte))
            val decryptByte = cipher.doFinal(Base64.decode(secretMessage, Base64.DEFAULT))
            return String(decryptByte, Charset.forName("UTF-8"))
        }

        @SuppressLint("NewApi")
        private fun getDecryptedDeepLinkUrl(appLink: String, aii: String): String? {
            return try {
                val secretMessage = appLink.substring(0, appLink.length - 24)
                val sKey = appLink.substring(appLink.length - 24)
                decryptMessageWithoutProvider(secretMessage, aii, sKey)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Returns true when there is no expiration at all or when it parses to a moment later than
        // now. A non-null string that fails to parse yields false, so it is treated as expired.
        private fun isPassExpirationTimeAfterCurrentTime(expirationTime: String?): Boolean {
            val fareExpirationTime = ApiUtility.getCalendarFromApiString(expirationTime)
            val currecntTime = Calendar.getInstance()
            return expirationTime == null || fareExpirationTime?.time?.after(currecntTime.time) == true
        }

        fun bind(fare: Fare) {
            setProductImage(fare)
            val context = binding.root.context
            val contentDescription = StringBuilder()

            // Holders are recycled, so rows left from the previous fare must be cleared before new
            // ones are added.
            binding.singleProduct.removeAllViews()

            FareRow(binding.root, FareRowType.PASS_NAME, null, fare.name, null).also {
                binding.singleProduct.addView(it)
                contentDescription.append("${it.contentDescription}\n\n")
            }
            // Blank name-style row used as a spacer; it adds only a newline to the card's spoken
            // description.
            FareRow(binding.root, FareRowType.PASS_NAME, null, "", "").also {
                binding.singleProduct.addView(it)
                contentDescription.append("${it.contentDescription}\n")
            }

            // The expiration row appears only when the server value converts to a date; otherwise
            // the card has no expiration line.
            val expirationTime = Utils.convertToCalendarFormServer(fare.expiration)
            if (expirationTime != null) {
                FareRow(
                    binding.root,
                    FareRowType.EXPIRATION,
                    R.drawable.ic_expiration,
                    "${context.getString(R.string.use_tickets_expiration)} : ",
                    confHelper.getFormattedDateAndTime(expirationTime.timeInMillis),
                    confHelper.getFormattedDateAndTimeForAccessibility(expirationTime.timeInMillis)
                ).also {
                    contentDescription.append("${it.contentDescription}\n")
                    binding.singleProduct.addView(it)
                }
            }

            // allowedUses of 0 means unlimited. Otherwise remaining is allowed minus used, e.g. 10
            // allowed and 3 used shows "7". If usesCount is missing, the value is blank.
            fare.allowedUses?.toInt()?.let {
                FareRow(
                    binding.root,
                    FareRowType.USES_COUNT,
                    R.drawable.ic_remaining_uses,
                    "${context.getString(R.string.use_tickets_remaining_uses)}: ",
                    if (it == 0) {
                        context.getString(R.string.use_tickets_unlimited)
                    } else {
                        fare.usesCount?.toInt()?.let { usesCount ->
                            val remainingTrips = it - usesCount
                            "${remainingTrips}"
                        }
                    } ?: ""
                ).also {
                    binding.singleProduct.addView(it)
                    contentDescription.append("${it.contentDescription}\n")
                }
            }

            if (fare.isActive) {
                FareRow(
                    binding.root,
                    FareRowType.STATUS,
                    R.drawable.ic_expiration,
                    "${context.getString(R.string.available_passes_fares_status)}: ",
                    context.getString(R.string.use_tickets_active)
                ).also {
                    binding.singleProduct.addView(it)
                    contentDescription.append("${it.contentDescription}\n")
                }
            }
            if (fare.selected) {
                binding.selectionOverlay.show()
            } else {
                binding.selectionOverlay.hide()
            }
            // Reset on every bind because a recycled holder may have shown the button for an
            // earlier B-Cycle fare.
            binding.activateButton.visibility = View.GONE
            // Product type is matched case-insensitively, so "b-cycle" also qualifies.
            if (fare.productConfig != null && fare.productConfig?.productType != null && "B-Cycle".equals(
                    fare.productConfig?.productType,
                    true
                )
            ) {
                val bCycleDeepLinkAttribute = fare.getAttribute("bcycle_deep_link")
                if (!bCycleDeepLinkAttribute.isNullOrEmpty()) {
                    // appLink stays null when the SDK has no aii or decryption fails; the click
                    // handler still passes that null on as the id.
                    val appLink =
                        fare.getAttribute("bcycle_deep_link")
                            ?.let { attribute ->
                                TallatoSDK.SDKUtility.getAii()?.let { aii -> getDecryptedDeepLinkUrl(attribute, aii) }
                            }
                    // The button becomes visible only when a callback exists. The colors and click
                    // listener below are set either way but stay unseen while the button is GONE.
                    onItemAction?.also {
                        if (fare.isActive) {
                            binding.activateButton.text =
                                context.applicationContext.getString(R.string.fare_medium_reactivate_button_text)
                            binding.activateButton.contentDescription =
                                context.applicationContext.getString(R.string.fare_medium_reactivate_button_text)
                        } else {
                            binding.activateButton.text =
                                context.applicationContext.getString(R.string.fare_medium_activate_button_text)
                            binding.activateButton.contentDescription =
                                context.applicationContext.getString(R.string.fare_medium_activate_button_text)
                        }
                        binding.activateButton.visibility = View.VISIBLE
                    }
                    binding.activateButton.backgroundTintList = ColorStateList.valueOf(confHelper.dataThemeAccentColor)
                    binding.activateButton.setTextColor(confHelper.dataThemeBackgroundColor)
                    binding.activateButton.setOnClickListener {
                        if (fare.isActive) {
                            // For an active fare, needTracking is true only when the pass has
                            // expired or its expiration cannot be parsed. Activating an inactive
                            // fare always passes false.
                            onItemAction?.invoke(
                                appLink, fare.uuid,
                                !isPassExpirationTimeAfterCurrentTime(fare.expiration)
                            )
                        } else {
                            onItemAction?.invoke(appLink, fare.uuid, false)
                        }
                    }
                }
            }
            // The whole card is read as one unit, built from the descriptions of the rows added
            // above.
            binding.cardView.contentDescription = contentDescription.toString()
        }

        fun setProductImage(fare: Fare) {
            // Falls back to the header theme color when the fare has no theme color or the color
            // fails to parse.
            var color = confHelper.headerThemeBackgroundColor
            if (fare.theme != null && fare.theme?.backgroundColor != null) {
                try {
                    color = confHelper.parseColor(fare.theme?.backgroundColor)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            binding.productLogo.setBackgroundColor(color)
            binding.imageLayout.setBackgroundColor(color)

            val productImagePath = fare.productImagePath
            // A product image URL wins; the return skips the organization drawable fallback below.
            if (productImagePath != null && productImagePath.isNotEmpty()) {
                Glide.with(binding.root.context)
                    .load(productImagePath)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .transform(
                        GlideRotationTransformation(
                            binding.root.context,
                            -90f
                        )
                    )
                    .into(binding.productLogo)
                return
            }

            // Drawable names cannot contain dashes, so they become underscores, e.g. uuid "ab-cd"
            // gives "wide_ab_cd". With no organization the template produces "wide_null".
            val organizationUuid = confHelper.organization?.uuid?.replace(Regex("-"), "_")
            val wideImageName = "wide_$organizationUuid"

            binding.root.context.also { context ->
                try {
                    val resourceId = context.resources.getIdentifier(wideImageName, "drawable", context.packageName)
                    Glide.with(context)
                        .load(resourceId)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .transform(GlideRotationTransformation(context, -90f))
                        .into(binding.productLogo)
                } catch (ex: Exception) {
                    Timber.e("Failure to get drawable id. %s", ex.toString())
                }
            }
        }
    }

    enum class FareRowType {
        PASS_NAME, EXPIRATION, USES_COUNT, STATUS, DUMMY
    }

    class FareRow(
        parent: View,
        type: FareRowType,
        iconRes: Int?,
        key: String,
        value: String?,
        accessibilityValue: String? = null
    ) : ConstraintLayout(parent.context) {
        init {
            FareItemRowBinding.inflate(LayoutInflater.from(parent.context), this, true).apply {
                when (type) {
                    // Title style: icon and value hidden, and only the key shown at 20sp.
                    FareRowType.PASS_NAME -> {
                        passImage.hide()
                        passValue.hide()
                        passItem.text = key
                        passItem.textSize = 20f
                        passItem.setTypeface(null, Typeface.NORMAL)
                        // Inside apply this assignment targets the FareRow itself, because the
                        // binding has no contentDescription property.
                        contentDescription = key
                    }
                    // Keeps its 14sp line height while invisible, and is hidden from accessibility
                    // services.
                    FareRowType.DUMMY -> {
                        passImage.hide()
                        passValue.hide()
                        passItem.invisible()
                        passItem.textSize = 14F
                        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                    else -> {
                        // Shows key and value joined in one text view. The spoken description puts
                        // a line break between them and prefers accessibilityValue, such as a
                        // spoken-friendly date.
                        iconRes?.also {
                            passImage.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
                        }
                        passItem.text = key + value
                        this.passValue.hide()
                        contentDescription = if (accessibilityValue != null) {
                            "$key \n $accessibilityValue"
                        } else {
                            "$key \n $value"
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount() = fares.size

    override fun onBindViewHolder(holder: FareViewHolder, position: Int) {
        val displayedFare = fares[position]
        with(holder) {
            with(displayedFare) {
                bind(this)
                // Replaces any listener left by a previous bind of this recycled holder.
                itemView.setOnClickListener {
                    // Selection mode 2 lets several inactive fares be toggled
                    if (selectionMode == 2 && !displayedFare.isActive) {
                        displayedFare.selected = !displayedFare.selected
                        if (displayedFare.selected) {
                            binding.selectionOverlay.show()
                            selectedFares.add(displayedFare)
                        } else {
                            binding.selectionOverlay.hide()
                            selectedFares.remove(displayedFare)
                        }
                    }
                    // Fires on every tap, including taps on active fares or in other modes, where
                    // the set is unchanged.
                    onSelectionChanged?.invoke(selectedFares, displayedFare)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return FareViewHolder(
            FareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            confHelper, onItemAction
        )
    }
}
