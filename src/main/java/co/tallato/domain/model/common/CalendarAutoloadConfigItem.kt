/*
 * Holds one named autoload setting and its values, mapped from JSON keys.
 */
package co.tallato.domain.model.common

import com.google.gson.annotations.SerializedName

data class CalendarAutoloadConfigItem(
        @SerializedName("autoload_config_name")
        val configName: String,
        @SerializedName("autoload_config_values")
        val configValues: List<CalendarAutoloadConfigItemValues>
) {
    /**
     * Returns only the name, not the data-class form.
     */
    override fun toString(): String {
        return configName
    }
}
