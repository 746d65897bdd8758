/*
 * Gson deserializer for NativeV3Configuration that first tries Gson's plain reflective mapping
 * and, if that throws, rebuilds the object field by field from an org.json copy of the same JSON.
 * The fallback reads each key with opt getters, so absent scalar keys become empty strings, 0 or
 * false rather than errors, and wraps the three localized texts as single-entry maps keyed
 * "en-US". If the fallback throws as well, the result is null.
 */
package co.tallato.sdk.serializers

import co.tallato.sdk.model.config.DataScreenItem
import co.tallato.sdk.model.config.IndicatorData
import co.tallato.sdk.model.config.NativeV3Configuration

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONObject

class NativeV3ConfigSerializer : JsonDeserializer<NativeV3Configuration> {

    private fun parse(json: JSONObject): NativeV3Configuration? {
        try {
            val gson = Gson()

            val headerLeftTitle = json.optString("header_left_title")
            val headerRightTitle = json.optString("header_right_title")
            val centerTitle = json.optString("center_title")
            val footerTitle = json.optString("footer_title")
            val footerTitleSecondary = json.optString("footer_title_secondary")

            // A plain string such as "Tap to pay" becomes {"en-US": "Tap to pay"}, the map shape
            // the constructor argument takes.
            val footerSubtitle = json.optString("footer_subtitle").run { mapOf("en-US" to this) }
            val footerSubtitleSecondary = json.optString("footer_subtitle_secondary").run { mapOf("en-US" to this) }

            // optString returns the nested array's JSON text, which Gson then parses again into
            // the typed list.
            val dataScreenItems = gson.fromJson(json.optString("data_screen_items"), object : TypeToken<List<DataScreenItem>>() {}.type) as List<DataScreenItem>
            val indicatorDuration = json.optInt("indicator_duration")

            val indicatorColor = gson.fromJson<IndicatorData>(json.optString("indicator_color"), IndicatorData::class.java)
            val indicatorText = json.optString("indicator_text").run { mapOf("en-US" to this) }
            val displayCountDown = json.optBoolean("display_countdown")
            val showNumericQuantityForSinglePass = json.optBoolean("show_numeric_quantity_for_single_pass")

            val defaultActiveTicketScreen = json.optString("default_active_ticket_screen")

            return NativeV3Configuration(headerLeftTitle, headerRightTitle, centerTitle, footerTitle, footerTitleSecondary, footerSubtitle, footerSubtitleSecondary, dataScreenItems, indicatorDuration, indicatorColor, indicatorText, displayCountDown, showNumericQuantityForSinglePass, defaultActiveTicketScreen)

        } catch (e: Exception) {
            return null
        }
    }

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): NativeV3Configuration? {
        try {
            // This Gson instance has no deserializers registered, so the call does not come back
            // into this class.
            return Gson().fromJson<NativeV3Configuration>(json, type)
        } catch (e: Exception) {
            // Fall back to field-by-field parsing when the direct mapping fails
            return parse(JSONObject(json.toString()))
        }
    }
}
