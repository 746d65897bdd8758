/*
 * Puts several of the app's custom widgets into a real activity's layout and checks how they
 * behave. The pager indicator follows a horizontal list, the image strip and the loading text are
 * set from resources, the card stack uses the payment cards adapter, and the date and time view
 * formats a fixed moment. Each test builds its own views on the activity made for that test
 * instance and idles the main looper wherever layout or scrolling must finish before the checks.
 */
package co.tallato.widgets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.payment_methods.adapter.PaymentsCardsAdapter
import co.tallato.sam.R
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.widgets.stackview.StackViewLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WidgetsInLayoutTest : StandInTest() {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Pages with nothing to bind: each is a plain view as wide as the list and 100 pixels tall, so
     * the 400 by 100 list shows one page at a time.
     */
    private class PageAdapter(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(parent.width, 100)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun pagerIndicatorFollowsTheListAndReportsTheSettledPosition() {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val list = LinearRecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = PageAdapter(5)
        }
        val indicator = IndefinitePagerIndicator(activity)
        root.addView(list, LinearLayout.LayoutParams(400, 100))
        root.addView(indicator, LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT))
        activity.setContentView(root)
        val reported = mutableListOf<Int>()
        // The listener is set before attaching, so every position the indicator reports from then
        // on is recorded.
        indicator.setListener { reported.add(it) }
        indicator.attachToRecyclerView(list)
        shadowOf(Looper.getMainLooper()).idle()

        list.smoothScrollToPosition(3)
        // Two seconds of looper time let the smooth scroll run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(3, indicator.currentPosition)
        // Only the starting page 0 and the settled page 3 are reported, not pages 1 and 2 passed
        // during the scroll.
        assertEquals(listOf(0, 3), reported)
        // With a wrap_content height, the indicator has to size itself from its own content.
        assertTrue(indicator.measuredHeight > 0)
    }

    @Test
    fun imageStripShowsOneImagePerResourceAndLoadingTextWaitsForItsValue() {
        val root = FrameLayout(activity)
        val strip = ImageViewStrip(activity)
        val value = LoadingTextView(activity)
        root.addView(strip)
        root.addView(value)
        activity.setContentView(root)

        strip.setImageResources(listOf(R.drawable.ic_menu, R.drawable.ic_bell, R.drawable.ic_info))
        // The second call replaces the three images rather than adding to them, leaving two.
        strip.setImageResources(listOf(R.drawable.ic_bell, R.drawable.ic_info))
        assertEquals(2, strip.childCount)
        assertTrue((0 until strip.childCount).all { strip.getChildAt(it) is ImageView })

        // A new LoadingTextView starts out loading until setLoadedText gives it a value.
        assertTrue(value.isLoading)
        value.setLoadedText(R.string.ok)
        assertFalse(value.isLoading)
        assertEquals(activity.getString(R.string.ok), value.text.toString())
    }

    @Test
    fun tappingACardOfTheStackSelectsThatCard() {
        val stack = StackViewLayout(activity)
        activity.setContentView(stack)
        val cards = PaymentsCardsAdapter(activity)
        stack.setAdapter(cards)
        cards.addFirstList(listOf("Work" to "1111", "Home" to "4444").map { (nickname, lastFour) ->
            Card(uuid = nickname, nickname = nickname, typeId = 1, typeName = "Visa", lastFour = lastFour,
                expirationDate = "12/30", accepted = true, isCommuterBenefitCard = false)
        })
        // The idle lets the stack lay out its card views before one is looked up by text.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that exactly one child shows the Home nickname.
        val card = (0 until stack.childCount).map { stack.getChildAt(it) }.single { "Home" in texts(it) }
        card.performClick()

        // The selection read back from the stack is the card tapped, not the first card added.
        assertEquals("Home", cards.getSelectedCard(stack)?.nickname)
    }

    @Test
    fun aDateFormatWithNoMonthShowsAndReadsTheYear() {
        val view = DateTimeTextView(activity)
        view.setDateTime(GregorianCalendar(2024, Calendar.JUNE, 15, 14, 30).time, Locale.US, "yyyy", "HH:mm")
        // The pattern holds only the year, joined to the time pattern by a space, and the content
        // description reads exactly the same.
        assertEquals("2024 14:30" to "2024 14:30", view.text.toString() to view.contentDescription.toString())
    }
}
