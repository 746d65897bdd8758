/*
 * Small helpers for the data layer. They check a server timestamp against the device clock, parse
 * those UTC timestamps into Calendar, join byte arrays, and convert between bytes and uppercase
 * hex text. isServerTimeWithin5MinuteRange depends on convertToCalendarFormServer to parse its
 * input. hexStringToByteArray and toHex share the same digit table, so uppercase text of even
 * length survives a round trip.
 */
package co.tallato.data.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object Utils {


    private val hexDigits = "0123456789ABCDEF"
    private val hexDigitChars = hexDigits.toCharArray()

    // True when the server time lies strictly within five minutes of the local time
    @JvmStatic
    fun isServerTimeWithin5MinuteRange(serverTime: String): Boolean {
        try {
            val serverCalendar = convertToCalendarFormServer(serverTime)
            val lowerBound = Calendar.getInstance()
            lowerBound.add(Calendar.MINUTE, -5)
            val upperBound = Calendar.getInstance()
            upperBound.add(Calendar.MINUTE, 5)
            if (serverCalendar!!.before(upperBound) && serverCalendar.after(lowerBound)) {
                return true
            }
        } catch (e: ParseException) {
        }
        return false
    }

    /**
     * Sizes the result once and copies first via Arrays.copyOf, then appends each rest array at a
     * running offset. For example, [1,2] and [3] give [1,2,3].
     */
    fun concatArrays(first: ByteArray, vararg rest: ByteArray): ByteArray {
        var totalLength = first.size
        for (array in rest) {
            totalLength += array.size
        }
        val result = Arrays.copyOf(first, totalLength)
        var offset = first.size
        for (array in rest) {
            System.arraycopy(array, 0, result, offset, array.size)
            offset += array.size
        }
        return result
    }

    @Throws(ParseException::class)
    fun convertToCalendarFormServer(time: String?): Calendar? {
        // Null input, the literal text "null" and the empty string all return null without
        // parsing.
        if (time == null || time == "null" || time == "") {
            return null
        }
            val c = Calendar.getInstance()
            // The pattern expects milliseconds and a literal Z, which is not parsed as a zone.
            // Setting UTC is what makes the parsed time UTC.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val serverTime: Date = sdf.parse(time)
            c.time = serverTime

        return c
    }

    /**
     * Each pair of uppercase hex characters becomes one byte at index i shr 1. For example, "1F"
     * gives 1 shl 4 or 15 = 31.
     */
    fun hexStringToByteArray(data: String): ByteArray {
        val result = ByteArray(data.length / 2)
        for (i in data.indices step 2) {
            val firstIndex = hexDigits.indexOf(data[i])
            val secondIndex = hexDigits.indexOf(data[i + 1])
            result[i shr 1] = (((firstIndex shl 4) or secondIndex).toByte())
        }
        return result
    }

    /**
     * Masking with 0xF0 before the shift, and with 0x0F, keeps negative bytes in range. For
     * example, -1 gives "FF" and 10 gives "0A".
     */
    fun toHex(byteArray: ByteArray): String {
        val result = StringBuffer()
        byteArray.forEach {
            val octet = it.toInt()
            val firstIndex = (octet and 0xF0).ushr(4)
            val secondIndex = octet and 0x0F
            result.append(hexDigitChars[firstIndex])
            result.append(hexDigitChars[secondIndex])
        }
        return result.toString()
    }
}
