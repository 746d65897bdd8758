package co.tallato.helpers

import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.serializers.CalendarSerializer
import co.tallato.sdk.serializers.NativeV3ConfigSerializer
import co.tallato.sdk.serializers.TimezoneSerializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Calendar
import java.util.TimeZone

/**
 * Factory for creating Gson object.
 */
object GsonFactory {
    /**
     * Built once on first use; there is no locking, so two threads may each build one at first.
     */
    private var cachedGson: Gson? = null

    @JvmStatic
    fun getGson(): Gson {
        if (cachedGson == null) {
            val builder = GsonBuilder()
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            // The format quotes 'Z' as a literal and sets no time zone on the builder.
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            builder.registerTypeHierarchyAdapter(TimeZone::class.java, TimezoneSerializer())
            builder.registerTypeHierarchyAdapter(Calendar::class.java, CalendarSerializer())
            // Type hierarchy adapters also cover subclasses of these types.
            builder.registerTypeHierarchyAdapter(NativeV3Configuration::class.java, NativeV3ConfigSerializer())

            cachedGson = builder.create()
        }

        return cachedGson!!
    }
}
