/*
 * Shows fare-capping entries in a RecyclerView, with one of two row layouts chosen for the whole
 * list from the capping type given at construction. Each holder first runs the shared base bind,
 * which fills the name and expiration date by view ID, and then fills its own progress bar and
 * status text from percentageValue and missingValue. A percentageValue of zero gives the row a
 * tinted foreground and the ride-free text. The connect layout also lists the counting and
 * free-ride service levels in nested FareServiceLevelAdapter lists, and setAccessibilityText
 * builds their content descriptions.
 */
package co.tallato.init_fare_capping

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.tallato.data.util.Utils
import co.tallato.databinding.ItemFareCappingBinding
import co.tallato.databinding.ItemFareCappingConnectBinding
import co.tallato.domain.model.init_fare_capping.FareServiceLevel
import co.tallato.domain.model.init_fare_capping.InitFareCapping
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.widgets.util.Util
import java.text.ParseException
import kotlin.math.roundToInt

/**
 * confHelper supplies date and currency formatting. fareCappingType fixes the row layout for every
 * item, so one list never mixes the two kinds of row.
 */
class InitFareCappingAdapter(
    private val confHelper: ConfHelper,
    private val fareCappingType: String?
) : ListAdapter<InitFareCapping, InitFareCappingAdapter.BaseFareCappingViewHolder>(InitFareCappingDiffCallback()) {

    /**
     * Builds a screen-reader description by appending the event name of each checked level to the
     * prefix text, or uses the fallback when none is checked. For example, a prefix P with levels
     * A (checked), B (unchecked) and C (checked) gives "P A C". An empty list, or one where every
     * level is false or null, gives noserviceLevelFound.
     */
    fun setAccessibilityText(
        countingServiceLevel: List<FareServiceLevel>,
        countRideTripOnIdLL: LinearLayout,
        accessibilityText: String,
        noserviceLevelFound: String
    ) {
        var isChecked = false
        // Shadows the parameter so that names can be appended to it.
        var accessibilityText = accessibilityText
        countingServiceLevel.forEach {
            // A null checked value counts as unchecked, as in FareServiceLevelAdapter.
            if (it.checked == true) {
                isChecked = true
                accessibilityText += " ${it.eventName}"
            }
        }
        countRideTripOnIdLL.contentDescription = if (isChecked) accessibilityText else noserviceLevelFound
    }

    /**
     * Holders are only ever created in onCreateViewHolder, so any holder that is not the connect
     * kind is an InitFareCappingViewHolder, and the cast matches it.
     */
    override fun onBindViewHolder(holder: BaseFareCappingViewHolder, position: Int) {
        if (holder is ConnectFareCappingViewHolder) {
            val fareCapping = getItem(position)
            holder.bind(fareCapping)
        } else {
            val fareCapping = getItem(position)
            (holder as InitFareCappingViewHolder).bind(fareCapping)
        }
    }

    /**
     * viewType is ignored. Only the exact value "connect_fare_capping" selects the connect layout;
     * any other value, including null, selects the standard item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (fareCappingType == "connect_fare_capping") {
            ConnectFareCappingViewHolder(ItemFareCappingConnectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            InitFareCappingViewHolder(ItemFareCappingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    open inner class BaseFareCappingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Fills the views that both layouts share by looking them up by ID. Each layout must
         * therefore contain textViewName, textViewExpirationTime, expireLabel and
         * expirationLayout, or the non-null assertions throw.
         */
        open fun bind(fareCapping: InitFareCapping) {
            itemView.let { holder ->
                holder.findViewById<TextView>(R.id.textViewName)!!.text = fareCapping.name
                try {
                    val expirationTimeTextView: TextView = holder.findViewById(R.id.textViewExpirationTime)!!
                    val expiredLabel: TextView = holder.findViewById(R.id.expireLabel)!!
                    // A ParseException from the conversion skips the rest of this block, so
                    // neither the expiration text nor the content description is set. A null
                    // calendar also leaves the expiration text unset.
                    val calendar = Utils.convertToCalendarFormServer(fareCapping.validTo)
                    calendar?.let { dateTime ->
                        expirationTimeTextView.text = confHelper.getFormattedDateAndTime(dateTime.timeInMillis)
                    }

                    val expirationLayout = holder.findViewById<LinearLayout>(R.id.expirationLayout)!!
                    // The label and time are combined on the parent layout so a screen reader
                    // speaks them as one phrase. The time is read back from the TextView after it
                    // has been set.
                    expirationLayout.contentDescription = "${expiredLabel.text} ${expirationTimeTextView.text}"
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }
        }
    }


    inner class InitFareCappingViewHolder(private val binding: ItemFareCappingBinding) : BaseFareCappingViewHolder(binding.root) {

        private fun formattedFareCappingSpanText(context: Context, stringMsg: String): SpannableStringBuilder {
            val stringBuilder = SpannableStringBuilder()
            val typefaceSpan = TypefaceSpan("sans-serif-medium")
            // The builder is still empty when these positions are read, so each is 0 and every
            // span below covers the whole message.
            val startPositionFace = stringBuilder.length
            val startPositionPrice = stringBuilder.length
            val accentColor = context.getColor(R.color.orgAccentBackgroundColor)
            val startPositionColor = stringBuilder.length
            val relativeSize = RelativeSizeSpan(1.3f)
            val colorSpan = ForegroundColorSpan(accentColor)
            stringBuilder.append(stringMsg)
            // INCLUSIVE_EXCLUSIVE makes text appended after the message fall outside all three
            // spans. This is how the later space and suffix stay at normal size and typeface.
            stringBuilder.setSpan(
                colorSpan,
                startPositionColor, stringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(relativeSize, startPositionPrice, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuilder.setSpan(
                typefaceSpan, startPositionFace, stringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return stringBuilder
        }

        override fun bind(fareCapping: InitFareCapping) {
            super.bind(fareCapping)
            binding.root.context.let { context ->
                binding.rideFreeOnLayout.visibility = View.GONE
                binding.countTripOnIdLayout.visibility = View.GONE
                fareCapping.percentageValue?.let { percentage ->
                    val progress = percentage.toFloat()
                    // The bar shows the inverse of percentageValue. For example, 25 gives progress
                    // 75, and 0 gives 100 together with the ride-free status below. A null
                    // percentageValue leaves the bar and the status text unchanged.
                    binding.progressBar.progress = (100 - progress).roundToInt()
                    binding.progressBar.progressDrawable = context.getDrawable(R.drawable.progress_background)
                    if (fareCapping.percentageValue == 0F) {
                        // The foreground is set here and cleared in the else branch, so a recycled
                        // row does not keep the overlay from an earlier capped item.
                        binding.rootConstraintLayout.foreground = ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.selectionBackgroundColor
                            )
                        )
                        binding.statusTextView.text = formattedFareCappingSpanText(
                            context,
                            context.getString(R.string.fare_capping_ride_free)
                        )
                    } else {
                        binding.rootConstraintLayout.foreground = null
                        fareCapping.missingValue?.also { missingValue ->
                            val currencySymbol = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(missingValue)
                            val multiTextPart1 = formattedFareCappingSpanText(context, currencySymbol)
                            multiTextPart1.append(" ")
                            val sColorSpanCollectionPrimary = ForegroundColorSpan(context.getColor(R.color.orgCollectionPrimaryTextColor))
                            // The start index is taken after the space is appended. With a first
                            // part of length 5, the space sits at index 5 and the primary-color
                            // span starts at 6.
                            val startColorInd = multiTextPart1.length
                            multiTextPart1.append(context.getString(R.string.fare_capping_until_you_ride_free))
                            multiTextPart1.setSpan(
                                sColorSpanCollectionPrimary,
                                startColorInd, multiTextPart1.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            binding.statusTextView.text = multiTextPart1
                        }
                    }
                }
            }
        }
    }

    inner class ConnectFareCappingViewHolder(private val binding: ItemFareCappingConnectBinding) :
        BaseFareCappingViewHolder(binding.root) {

        /**
         * Colors the whole text and sets its size in pixels, since AbsoluteSizeSpan(int) uses
         * pixels. That is why callers convert from dp or sp first. The builder starts empty, so
         * both spans cover exactly the name.
         */
        private fun getSpannableString(context: Context, name: String, fontSize: Int, color: Int): SpannableStringBuilder {
            val multiTextPart1 = SpannableStringBuilder()
            val spanColor = ForegroundColorSpan(context.getColor(color))
            val position = multiTextPart1.length
            multiTextPart1.append(name)
            multiTextPart1.setSpan(spanColor, position, multiTextPart1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            multiTextPart1.setSpan(AbsoluteSizeSpan(fontSize), 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return multiTextPart1
        }

        override fun bind(fareCapping: InitFareCapping) {
            super.bind(fareCapping)
            binding.root.context.let { context ->
                fareCapping.countingServiceLevel?.let {
                    setAccessibilityText(
                        it, binding.countTripOnIdLL,
                        context.getString(R.string.fare_capping_count_trips_from),
                        context.getString(R.string.fare_capping_no_trips_available)
                    )
                }
                if (fareCapping.countingServiceLevel != null && fareCapping.countingServiceLevel!!.isNotEmpty()) {
                    // A new nested adapter is made on every bind, so a recycled row always shows
                    // the current item's levels.
                    binding.countingServiceRecyclerView.adapter = FareServiceLevelAdapter(fareCapping.countingServiceLevel!!)
                    binding.countTripOnIdLL.visibility = View.VISIBLE
                } else {
                    binding.countTripOnIdLL.visibility = View.GONE
                }

                fareCapping.freeRideServiceLevel?.let {
                    setAccessibilityText(
                        it, binding.rideFreeOnLL,
                        context.getString(R.string.fare_capping_ride_free_on),
                        context.getString(R.string.fare_capping_no_free_rides)
                    )
                }
                if (fareCapping.freeRideServiceLevel != null && fareCapping.freeRideServiceLevel!!.isNotEmpty()) {
                    binding.freeRideServiceRecyclerView.adapter = FareServiceLevelAdapter(fareCapping.freeRideServiceLevel!!)
                    binding.rideFreeOnLL.visibility = View.VISIBLE
                } else {
                    binding.rideFreeOnLL.visibility = View.GONE
                }

                fareCapping.percentageValue?.also { percentage ->
                    val progress = percentage.toFloat()
                    val accentLightColor = context.getColor(R.color.orgDataAccentColor)
                    // Accent color at 20% alpha for the progress track
                    val lightColor = Color.argb(
                        51, Color.red(accentLightColor),
                        Color.green(accentLightColor), Color.blue(accentLightColor)
                    )
                    binding.progressBar.progressBackgroundTintList = ColorStateList.valueOf(lightColor)
                    binding.progressBar.progressTintList = ColorStateList.valueOf(context.getColor(R.color.orgDataAccentColor))
                    // Same inversion as in the standard holder: percentageValue 40 gives progress
                    // 60.
                    binding.progressBar.progress = (100 - progress).roundToInt()
                    if (fareCapping.percentageValue == 0F) {
                        binding.rootConstraintLayout.foreground = ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.selectionBackgroundColor
                            )
                        )
                        // The reached-cap text uses the accent color at 34dp, the same size as the
                        // amount in the other branch.
                        binding.statusTextView.text = getSpannableString(
                            context, context.getString(R.string.fare_capping_ride_free),
                            Util.dpToPx(34.0), R.color.orgAccentBackgroundColor
                        )
                    } else {
                        binding.rootConstraintLayout.foreground = null
                        fareCapping.missingValue?.also { missingValue ->
                            val currencySymbol = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(missingValue)
                            val multiTextPart1 = getSpannableString(
                                context, currencySymbol,
                                Util.dpToPx(34.0), R.color.orgAccentBackgroundColor
                            )

                            // The suffix is sized in sp, so it follows the user's font scale,
                            // while the amount uses a fixed dp size.
                            val multiTextPart2 = getSpannableString(
                                context, context.getString(R.string.fare_capping_until_you_ride_free),
                                Util.spToPx(context, 18F), R.color.orgCollectionPrimaryTextColor
                            )
                            // TextUtils.concat keeps the spans of both parts, and the separating
                            // space is left plain.
                            binding.statusTextView.text = TextUtils.concat(multiTextPart1, " ", multiTextPart2)
                        }
                    }
                }
            }
        }
    }
}
