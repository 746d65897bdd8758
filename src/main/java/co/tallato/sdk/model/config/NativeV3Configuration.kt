/*
 * Gson maps the snake_case JSON keys named in each SerializedName onto the Kotlin properties,
 * giving a read-only configuration with header and footer titles, data screen items, indicator
 * settings and display flags.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Because defaultActiveTicketScreen has no default value, Kotlin generates no no-argument
 * constructor, so keys missing from the JSON stay null, 0 or false instead of going through the
 * declared defaults.
 */
data class NativeV3Configuration (
    @SerializedName("header_left_title")
    val headerLeft: String? = null,
    @SerializedName("header_right_title")
    val headerRight: String? = null,
    @SerializedName("center_title")
    val headerCenter: String? = null,

    @SerializedName("footer_title")
    val footerTitle: String? = null,
    @SerializedName("footer_title_secondary")
    val footerTitleSecondary: String? = null,

    @SerializedName("footer_subtitle")
    val footerSubtitle: Map<String, String>? = null,
    @SerializedName("footer_subtitle_secondary")
    val footerSubtitleSecondary: Map<String, String>? = null,

    @SerializedName("data_screen_items")
    val dataScreenItems: List<DataScreenItem>? = null,
    @SerializedName("indicator_duration")
    val indicatorDuration: Int = 0,
    @SerializedName("indicator_color")
    val indicatorColor: IndicatorData? = null,
    @SerializedName("indicator_text")
    val indicatorText: Map<String, String>? = null,

    @SerializedName("display_countdown")
    val displayCountDownEnabled: Boolean = false,
    @SerializedName("show_numeric_quantity_for_single_pass")
    val showNumericQuantityForSinglePass: Boolean = false,
    @SerializedName("default_active_ticket_screen")
    val defaultActiveTicketScreen: String?
) {

    /**
     * Each text token below starts with MATCH_TEXT_SYMBOL; the backslash escapes the dollar sign,
     * so the strings hold a literal "$" and no template.
     */
    companion object {
        /**
         * A language tag in the same language-region form as "en-US".
         */
        const val DEFAULT_LOCALE_CODE = "en-US"
        @Transient
        const val MATCH_TEXT_SYMBOL = "$"
        @Transient
        const val ACTIVATION_TIME = "\$activation_time"
        @Transient
        const val EARLIEST_EXPIRATION_TIME = "\$earliest_expiration_time"
        @Transient
        const val CURRENT_TIME = "\$current_time"
        @Transient
        const val REMAINING_TIME = "\$remaining_time"
    }

}
