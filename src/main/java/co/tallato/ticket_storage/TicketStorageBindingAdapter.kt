/*
 * Provides data-binding adapters for the ticket storage rows and list. One sets a text view to the
 * pass label for the device language, and one shows a use-by expiration line together with a
 * spoken variant. The third reloads a TicketStorageAdapter from a LiveData list. Layouts reach
 * them through the attribute names in each @BindingAdapter annotation.
 */
package co.tallato.ticket_storage

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Pass
import java.util.Calendar
import java.util.Locale

object TicketStorageBindingAdapter {

    @BindingAdapter("pass")
    @JvmStatic
    fun setLabelNameByLocale(view: View?, pass: Pass) {
        // A null view is ignored; a non-null view must be an AppCompatTextView, or the cast
        // throws.
        if (view != null) {
            (view as AppCompatTextView).text = pass.getLabelName(Locale.getDefault().language)
        }
    }

    @BindingAdapter("expiration", "confHelper")
    @JvmStatic
    fun setPassExpiration(view: View?, expirationCalendar: Calendar?, confHelper: ConfHelper) {
        val expirationBuilder = SpannableStringBuilder()

        // If the view or the calendar is null, nothing is changed, so the view keeps its earlier
        // text and visibility.
        if (view != null && expirationCalendar != null) {

            expirationBuilder.append(
                view.context.getString(
                    R.string.ticket_storage_use_by_XXX,
                    confHelper.getFormattedDateAndTime(expirationCalendar.timeInMillis, true)
                )
            )

            if (expirationBuilder.isEmpty()) {
                (view as AppCompatTextView).visibility = View.GONE
            } else {
                (view as AppCompatTextView).apply {
                    visibility = View.VISIBLE
                    setText(expirationBuilder, TextView.BufferType.SPANNABLE)
                    // Screen readers get the accessibility format of the same timestamp instead of
                    // the visible text.
                    contentDescription = confHelper.getFormattedDateAndTimeForAccessibility(
                        expirationCalendar.timeInMillis, true
                    )
                }
            }
        }
    }

    @BindingAdapter("itemAdapter", "items")
    @JvmStatic
    fun setRecyclerAdapter(
        recyclerView: RecyclerView,
        adapter: TicketStorageAdapter,
        list: MutableLiveData<List<Pass>>
    ) {
        // Clearing first makes each binding run replace the adapter's contents, not add to them.
        adapter.clear()
        // The LiveData value is read once, at binding time; if it holds no value, the list stays
        // empty.
        list.value?.let { adapter.addPasses(it) }
    }
}
