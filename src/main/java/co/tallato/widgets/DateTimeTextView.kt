/*
 * Shows a date and time between optional text before and after it, and sets a content description
 * in which the month is written in full. Each setter stores its value, rebuilds both strings in
 * createFinalText and applies them to text and contentDescription, so the setters work in any
 * order. The date part is added only once setDateTime has supplied a date and a locale.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class DateTimeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var textBeforeDate: String? = null
    private var textAfterDate: String? = null
    /**
     * lateinit: both builders exist only after a setter has run createFinalText.
     */
    private lateinit var finalText: StringBuilder
    private lateinit var finalAccessibilityText: StringBuilder
    private var date: Date? = null
    private var dateFormat: String? = null
    private var timeFormat: String? = null
    private var separator: String? = null
    private var locale: Locale? = null

    private fun createFinalText() {
        finalText = StringBuilder()
        finalAccessibilityText = StringBuilder()
        if (textBeforeDate != null) {
            finalText.append(textBeforeDate)
            finalAccessibilityText.append(textBeforeDate)
        }

        if (date != null && locale != null) {
            finalText.append(getFormattedDateAndTime(date!!))
            finalAccessibilityText.append(getDateWithFullMonthName(date!!))
        }

        if (textAfterDate != null) {
            finalText.append(textAfterDate)
            finalAccessibilityText.append(textAfterDate)
        }
    }

    private fun getDateWithFullMonthName(date: Date): String {
        // Without a date format the spoken date part is empty.
        val format = this.dateFormat ?: return ""

        val firstMIndex = format.indexOfFirst { it.equals('m', ignoreCase = true) }
        val lastMIndex = format.indexOfLast { it.equals('m', ignoreCase = true) }

        // The span from the first to the last m or M becomes MMMM, and slashes and dashes become
        // spaces. For example "dd/MM/yyyy" turns into "dd MMMM yyyy". A format with no m, such as
        // "yyyy", is used as it is.
        val fullMonthNameFormat = (if (firstMIndex < 0) format else format.replaceRange(firstMIndex, lastMIndex + 1, "MMMM"))
                .toString()
                .replace("/", " ")
                .replace("-", " ")

        val dateFormat = DateTimeFormatter.ofPattern(fullMonthNameFormat, locale)
        val timeFormat = SimpleDateFormat(this.timeFormat, locale)
        // DateTimeFormatter needs a LocalDate, so the Date is converted through the system default
        // time zone; the time part is joined with a single space rather than the separator.
        return "${dateFormat.format(Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()).toLocalDate())} ${timeFormat.format(date)}"
    }

    private fun getFormattedDateAndTime(date: Date): String {
        val dateFormat = SimpleDateFormat(this.dateFormat, locale)
        val timeFormat = SimpleDateFormat(this.timeFormat, locale)
        // The visible text joins date and time with the separator, for example "dd/MM/yyyy",
        // "HH:mm" and the default " " give the formatted date, a space and the formatted time.
        return "${dateFormat.format(date)}$separator${timeFormat.format(date)}"
    }

    fun setDateTime(date: Date,
                    locale: Locale,
                    dateFormat: String,
                    timeFormat: String,
                    separator: String? = " ") {
        this.date = date
        this.locale = locale
        this.dateFormat = dateFormat
        this.timeFormat = timeFormat
        this.separator = separator
        createFinalText()
        this.text = finalText
        this.contentDescription = finalAccessibilityText
    }

    fun setTextAfterDate(textAfterDate: String) {
        this.textAfterDate = textAfterDate
        // Rebuilding keeps the date and the text before it in place around the new text.
        createFinalText()
        this.text = finalText
        this.contentDescription = finalAccessibilityText
    }

    fun setTextBeforeDate(textBeforeDate: String) {
        this.textBeforeDate = textBeforeDate
        // Rebuilding keeps the date and the text after it in place around the new text.
        createFinalText()
        this.text = finalText
        this.contentDescription = finalAccessibilityText
    }

}
