/*
 * Builds one Gson on first request and reuses it afterwards. It maps camelCase properties to
 * snake_case keys, so userName becomes user_name. It writes dates as UTC timestamps with
 * milliseconds. TimeZone, Calendar and NativeV3Configuration values, subclasses included, go to
 * their own serializers.
 */
package co.tallato.helpers

import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.serializers.CalendarSerializer
import co.tallato.sdk.serializers.NativeV3ConfigSerializer
import co.tallato.sdk.serializers.TimezoneSerializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.Type
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Factory for creating Gson object.
 */
object GsonFactory {
    private var cachedGson: Gson? = null

    /**
     * A new formatter on each call, since SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private fun utcDateFormat(): SimpleDateFormat {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format
    }

    @JvmStatic
    fun getGson(): Gson {
        if (cachedGson == null) {
            val builder = GsonBuilder()
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            // The format quotes 'Z' as a literal; dates are written and read in UTC by the adapter below.
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            builder.registerTypeAdapter(Date::class.java, object : JsonSerializer<Date>, JsonDeserializer<Date> {
                override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                    JsonPrimitive(utcDateFormat().format(src))

                override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
                    try {
                        // Strict pattern first; text without milliseconds or with an offset
                        // instead of Z falls back to the general ISO 8601 parser.
                        utcDateFormat().parse(json.asString)
                    } catch (e: ParseException) {
                        try {
                            ISO8601Utils.parse(json.asString, ParsePosition(0))
                        } catch (e: ParseException) {
                            // When both parsers fail, the raw string is reported as a JSON syntax
                            // error.
                            throw JsonSyntaxException(json.asString, e)
                        }
                    }
            })

            // Hierarchy adapters also cover subclasses, such as GregorianCalendar for Calendar.
            builder.registerTypeHierarchyAdapter(TimeZone::class.java, TimezoneSerializer())
            builder.registerTypeHierarchyAdapter(Calendar::class.java, CalendarSerializer())
            builder.registerTypeHierarchyAdapter(NativeV3Configuration::class.java, NativeV3ConfigSerializer())

            cachedGson = builder.create()
        }

        // Non-null here because the branch above assigns it on the first call.
        return cachedGson!!
    }
}
