/*
 * Checks the Gson serializers for Calendar and TimeZone, and the ApiUtility date-string parsers,
 * against one fixed instant: 2020-01-02 04:04:05.678 in Paris, which is 03:04:05.678 UTC because
 * Paris is UTC+1 in winter. The second test changes the JVM-wide default zone, so the saved
 * default is restored after each test.
 */
package co.tallato.sdk.serializers

import co.tallato.sdk.Api.ApiUtility
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class CalendarAndTimeZoneSerializerTest {

    /**
     * Read when the test instance is built, before any test body runs, so restoreDefaultZone can
     * undo a setDefault call.
     */
    private val savedDefault: TimeZone = TimeZone.getDefault()

    private class Holder(val time: Calendar?, val zone: TimeZone?)

    /**
     * Type hierarchy adapters also catch subclasses such as GregorianCalendar, the class paris()
     * builds.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(Calendar::class.java, CalendarSerializer())
        .registerTypeHierarchyAdapter(TimeZone::class.java, TimezoneSerializer())
        .create()

    @After
    fun restoreDefaultZone() = TimeZone.setDefault(savedDefault)

    private fun paris(): Calendar = GregorianCalendar(TimeZone.getTimeZone("Europe/Paris")).apply {
        clear()
        set(2020, Calendar.JANUARY, 2, 4, 4, 5)
        set(Calendar.MILLISECOND, 678)
    }

    @Test
    fun calendarIsWrittenInUtcAndReadBackToTheSameInstant() {
        val json = gson.toJson(Holder(paris(), TimeZone.getTimeZone("America/New_York")))
        // 04:04:05.678 in Paris in January is written as 03:04:05.678Z, and the zone is written as
        // its bare id.
        assertEquals("{\"time\":\"2020-01-02T03:04:05.678Z\",\"zone\":\"America/New_York\"}", json)

        val back = gson.fromJson(json, Holder::class.java)
        assertEquals(paris().timeInMillis, back.time!!.timeInMillis)
        assertEquals("America/New_York", back.zone!!.id)

        val empty = gson.fromJson("{\"time\":null,\"zone\":\"No/Such_Zone\"}", Holder::class.java)
        assertNull(empty.time)
        // A null time stays null, and the test expects a zone id that TimeZone does not know to
        // read back as GMT.
        assertEquals("GMT", empty.zone!!.id)
    }

    @Test
    fun apiStringsWithAndWithoutZoneAreParsedByTheirRules() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val utc = ApiUtility.getCalendarFromApiString("2020-01-02T03:04:05.678Z")!!
        assertEquals(paris().timeInMillis, utc.timeInMillis)
        // No zone: device local time (New York, summer: UTC-4).
        val local = ApiUtility.getCalendarFromApiString("2020-07-01T12:00:00")!!
        assertEquals(GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear(); set(2020, Calendar.JULY, 1, 16, 0, 0)
        }.timeInMillis, local.timeInMillis)
        assertNull(ApiUtility.getCalendarFromApiString("null"))
        assertNull(ApiUtility.getCalendarFromApiString(""))
        assertNull(ApiUtility.getCalendarFromApiString("not a dateZ"))

        // getCalendarFromS falls back to a colon offset without milliseconds.
        val offset = ApiUtility.getCalendarFromS("2020-01-02T04:04:05+01:00")!!
        // The +01:00 offset makes 04:04:05 local equal 03:04:05 UTC. With no milliseconds in the
        // string, the result is paris() less its 678 ms.
        assertEquals(paris().timeInMillis - 678, offset.timeInMillis)
        assertNull(ApiUtility.getSFromCalendar(null))
    }
}
