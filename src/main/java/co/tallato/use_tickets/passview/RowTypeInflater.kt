/*
 * Fills one row of a pass card according to a row name taken from configuration. Each branch picks
 * which of the icon, label, value and licence/spot views are shown, what text and styling they
 * get, and appends spoken text to the pass's accessibilityText buffer. Row number 0 marks a
 * headline row, where the icon is hidden and the value is styled without a label. Later rows get
 * an icon and a "label : value" layout. Because accessibilityText is appended to rather than
 * replaced, repeated calls for the same pass add their text in call order.
 */
package co.tallato.use_tickets.passview

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Pass
import co.tallato.sdk.PassesActivationCalculator
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.PassType

import java.util.Locale

class RowTypeInflater {

    /**
     * A row name that matches no branch leaves every view untouched. passType may be null; only
     * the expiration and rider_type branches read it.
     */
    fun decideAndInflate(rowName: String, textPassImage: ImageView, textPassValue: TextView, textPassItem: TextView, licenseSpotTV: TextView, pass: Pass, singleItemRowType: RowType, confHelper: ConfHelper, rootView: View, passType: Enum<PassType>?) {
        when (rowName) {


            "itinerary_short" -> {


                licenseSpotTV.visibility = View.GONE
                // isActive is false here, so both values come from the non-active lookups, where a
                // filter attribute takes priority over the gson attribute.
                val origin = getOrigin(pass, false)
                val destination = getDestination(pass, false)


                //Check if origin or destination is null and accordingly deciding to show them or not using the row type
                if (isODNull(origin, destination)) {
                    textPassValue.visibility = View.GONE
                } else {
                    textPassValue.visibility = View.VISIBLE
                    // Row 0 is the headline: no icon and a darker overlay color, ending up bold
                    // 16sp with 36px bottom padding through setTextAttributes.
                    if (singleItemRowType.rowNumber == 0) {
                        textPassImage.visibility = View.GONE
                        setODColor(textPassValue, R.color.black_overlay)
                        textPassValue.setTypeface(null, Typeface.NORMAL)
                        setTextAttributes(textPassValue, 16f, Typeface.BOLD)
                    } else {
                        textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_origindestination_image))
                        textPassItem.text = "Stops : "
                        setODColor(textPassValue, android.R.color.black)
                        textPassValue.textSize = 14f
                        textPassValue.setPadding(16, 0, 0, 0)
                        // lineCount is only known after layout, so the check is posted to run once
                        // the view is measured. A value that wraps onto two or more lines gives
                        // the label 52px of bottom padding, and a single line gives it none.
                        textPassValue.post {
                            if (textPassValue.lineCount > 1) {
                                textPassItem.setPadding(0, 0, 0, 52)
                            } else {
                                textPassItem.setPadding(0, 0, 0, 0)
                            }
                        }
                    }

                    // For example, origin "A" and destination "B" display as "A / B", while the
                    // spoken form set below is "A to B".
                    textPassValue.text = origin + " / " + destination

                    //Set accessibility text and content description for origin and destination
                    setAccessibilityTextForOD(pass, textPassValue, origin, destination)

                }


            }


            "zones" -> {

                licenseSpotTV.visibility = View.GONE
                // Zones are read from plain attributes named origin_zone and destination_zone,
                // with no filter-attribute fallback.
                val originZone = getOriginZone(pass)
                val destinationZone = getDestinationZone(pass)

                if (isODNull(originZone, destinationZone)) {
                    textPassValue.visibility = View.GONE
                } else {
                    textPassValue.visibility = View.VISIBLE
                    if (singleItemRowType.rowNumber == 0) {
                        textPassImage.visibility = View.GONE
                        setODColor(textPassValue, R.color.black_overlay)
                        textPassValue.setTypeface(null, Typeface.NORMAL)
                        // The defaults give 18sp normal text with 36px bottom padding.
                        setTextAttributes(textPassValue)
                    } else {
                        textPassItem.text = "Zones : "
                        textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_zones_image))
                        setODColor(textPassValue, android.R.color.black)
                        textPassValue.textSize = 16f
                        textPassValue.setPadding(16, 0, 0, 0)
                    }
                    textPassValue.text = originZone + " / " + destinationZone


                    //Set accessibility text and content description for origin and destination
                    setAccessibilityTextForOD(pass, textPassValue, originZone, destinationZone)


                }
            }


            "pass_display_name" -> {
                textPassImage.visibility = View.GONE
                // Called before getLabelName, which reads the label for the device's language
                // code, such as "fr" or "en".
                pass.setFrenchParentLabelName()
                textPassValue.text = pass.getLabelName(Locale.getDefault().language)

                // Empty unless both plate and spot are present, so the licence/spot line shows
                // only for passes that have both.
                if (getLicenceAndSpot(pass) == "") {
                    licenseSpotTV.visibility = View.GONE
                } else {
                    licenseSpotTV.text = getLicenceAndSpot(pass)
                    licenseSpotTV.visibility = View.VISIBLE
                }
                textPassValue.textSize = 20f


                // The spoken text starts with the row's item name with underscores removed, so
                // "pass_display_name" becomes "passdisplayname". The label follows on its own
                // line.
                pass.accessibilityText.append(singleItemRowType.item?.replace("_", "")).append('\n').append(textPassValue.text).append('\n')
            }
            "expiration" -> {
                licenseSpotTV.visibility = View.GONE
                // For expired or unattached passes, the stored expiration date is converted
                // through ApiUtility.getCalendarFromS. Filter attributes are also built if they
                // are missing. Both happen before getExpiration is read below.
                if (passType != null && (passType == PassType.EXPIRED || passType == PassType.UNATTACHED)) {
                    if (pass.expirationDate != null) {
                        pass.setExpirationDate(ApiUtility.getCalendarFromS(pass.expirationDate))
                    }
                    if (pass.filterAttributes == null) {
                        pass.setFilterAttributesObj()
                    }

                }
                if (pass.getExpiration() != null) {
                    textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_expiration))
                    textPassItem.text = rootView.context.getString(R.string.use_tickets_expiration) + " : "

                    // When the status matches the "using" string, ignoring case, the calculator's
                    // expiration is checked for null and n/a is shown if it is absent. Other
                    // statuses format the calculator's result directly.
                    if (pass.status.equals(textPassItem.context.getString(R.string.use_tickets_using), ignoreCase = true)) {
                        val passes = ArrayList<Pass>()
                        passes.add(pass)
                        if (PassesActivationCalculator.getExpiration(pass) != null) {
                            // The visible text and the content description are formatted
                            // separately by ConfHelper from the same millisecond value.
                            textPassValue.text = confHelper.getFormattedDateAndTime(PassesActivationCalculator.getExpiration(pass).timeInMillis)
                            textPassValue.contentDescription = confHelper.getFormattedDateAndTimeForAccessibility(PassesActivationCalculator.getExpiration(pass).timeInMillis)
                        } else {
                            textPassValue.text = rootView.context.getString(R.string.na)
                            textPassValue.contentDescription = rootView.context.getString(R.string.na)
                        }
                    } else {
                        val passes = ArrayList<Pass>()
                        passes.add(pass)
                        textPassValue.text = confHelper.getFormattedDateAndTime(PassesActivationCalculator.getExpiration(pass).timeInMillis)
                        textPassValue.contentDescription = confHelper.getFormattedDateAndTimeForAccessibility(PassesActivationCalculator.getExpiration(pass).timeInMillis)
                    }
                } else {
                    // With no expiration, only the icon, the label and an n/a content description
                    // are set; the value text keeps whatever it already held.
                    textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_expiration))
                    textPassItem.text = rootView.context.getString(R.string.use_tickets_expiration) + " : "
                    textPassValue.contentDescription = rootView.context.getString(R.string.na)
                }
                // Reads contentDescription rather than text, so the spoken entry uses the
                // accessibility-formatted date or n/a.
                pass.accessibilityText.append(rootView.context.getString(R.string.use_tickets_expiration) + " : " + textPassValue.contentDescription + '\n')
            }

            "rider_type" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_rider_type))
                // Only unattached passes get a value. The rider type names are joined with ", "
                // (for example "Adult, Senior"), or n/a is used when there are none, and the
                // result is put into the eligible-fare-media format string. Other pass types set
                // only the icon and add nothing to accessibilityText.
                if (passType === PassType.UNATTACHED) {
                    if (pass.riderTypes != null && !pass.riderTypes.isEmpty()) {
                        textPassValue.text = String.format(rootView.context.getString(R.string.attach_passes_eligible_fare_media_rider_type), pass.riderTypes.map { riderType -> riderType.name }.joinToString(", "))

                    } else {
                        textPassValue.text = String.format(rootView.context.getString(R.string.attach_passes_eligible_fare_media_rider_type), rootView.context.getString(R.string.na))
                    }
                }

            }
            "remaining_uses" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.setImageDrawable(confHelper.getDrawableById(R.drawable.ic_remaining_uses))
                textPassItem.text = rootView.context.getString(R.string.use_tickets_remaining_uses) + " : "
                // An allowedUses of 0 means unlimited. So allowedUses 0 shows the unlimited
                // string, while allowedUses 10 with remainingUses 4 shows "4".
                if (pass.allowedUses == 0) {
                    textPassValue.text = rootView.context.getString(R.string.use_tickets_unlimited)
                } else {
                    textPassValue.text = pass.remainingUses.toString()
                }
                // The count label string is joined directly to the value with no separator, then a
                // newline.
                pass.accessibilityText.append(textPassValue.context.getString(R.string.use_tickets_remaining_uses_count) + textPassValue.text + '\n')
            }

            "dummy" -> {
                licenseSpotTV.visibility = View.GONE
                textPassImage.visibility = View.GONE
                // INVISIBLE, unlike GONE, keeps the view's space in the layout. With 14sp text and
                // zero padding, the row becomes a blank spacer.
                textPassValue.visibility = View.INVISIBLE
                //setting the height of this textview
                textPassValue.textSize = 14f
                textPassValue.setPadding(0, 0, 0, 0)
            }
        }
    }


    /**
     *  Set Accessibility text for origin and Destination
     */
    private fun setAccessibilityTextForOD(pass: Pass, textPassValue: TextView?, Origin: String?, Destination: String?) {
        // The same "Origin to Destination" phrase serves as the value's content description and is
        // also appended to the pass-level spoken text.
        textPassValue!!.contentDescription = "$Origin to $Destination\n"
        pass.accessibilityText.append("$Origin to $Destination\n")
    }

    /**
     *  Set a particular color for textview associated with origin and destination
     */
    private fun setODColor(view: TextView, color: Int) {
        // The check always returns true, so the color resource is always resolved through
        // Context.getColor, which exists from API 23.
        if (isGreaterOrEqualToMarshmallow()) {
            view.setTextColor(view.context.getColor(color))
        }
    }

    /**
     *  Whether the running version is at least Marshmallow; always true here
     */
    private fun isGreaterOrEqualToMarshmallow(): Boolean {
        return true
    }

    /**
     *  Check either origin or destination or both are null
     */
    private fun isODNull(O: String?, D: String?): Boolean {
        // Empty counts the same as null, so origin "A" with destination "" is treated as missing
        // and the caller hides the value.
        return O == null || TextUtils.isEmpty(O) ||
                D == null || TextUtils.isEmpty(D)
    }

    /**
     *  Get Active Types Licence Number + Spot Number
     */
    private fun getLicenceAndSpot(pass: Pass): String {
        // Returns "" when inputFields is null or when either field is null or empty. Plate
        // "ABC123" with spot "7" yields "ABC123 / 7".
        return if (pass.inputFields == null) {
            ""
        } else if (pass.inputFields.licensePlateNumber.isNullOrEmpty()) {
            ""
        } else if (pass.inputFields.spotNumber.isNullOrEmpty()) {
            ""
        } else {
            pass.inputFields.licensePlateNumber.toString() + " / " + pass.inputFields.spotNumber.toString()
        }
    }

    /**
     *  Get origin from filter attributes, else from gson attributes
     */
    private fun getOrigin(pass: Pass, isActive: Boolean): String? {
        // The filter attribute is looked up twice, once to test for null and again to return it.
        // When it is null, the gson attribute is returned, and that may be null as well.
        return if (pass.getFilterAttribute("origin", isActive) != null) {
            pass.getFilterAttribute("origin", isActive)
        } else pass.getGsonAttributes("origin", isActive)
    }

    /**
     *  Get destination from filter attributes, else from gson attributes
     */
    private fun getDestination(pass: Pass, isActive: Boolean): String? {
        return if (pass.getFilterAttribute("destination", isActive) != null) {
            pass.getFilterAttribute("destination", isActive)
        } else pass.getGsonAttributes("destination", isActive)
    }

    /**
     *  get Origin Zone
     */
    private fun getOriginZone(pass: Pass?): String? {
        // A null pass yields null, which isODNull treats as a missing zone.
        return pass?.getAttribute("origin_zone")
    }

    /**
     *  get Destination Zone
     */
    private fun getDestinationZone(pass: Pass?): String? {
        return pass?.getAttribute("destination_zone")
    }


    /**
     *  Set common textPassValue and dummy text attributes
     */
    private fun setTextAttributes(textPassValue: TextView, size: Float = 18f, typeface: Int = Typeface.NORMAL) {
        // The itinerary headline passes 16sp bold, while the zones headline uses the 18sp normal
        // defaults. Both get 36px bottom padding.
        textPassValue.textSize = size
        textPassValue.setTypeface(null, typeface)
        textPassValue.setPadding(0, 0, 0, 36)
    }


}
