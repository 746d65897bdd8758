/*
 * Moves a fare card's whole stored value to another card through TransferBalanceActivity. Two
 * cards are registered. "Full" is passed in the intent as a FareMedium, and "Empty" is picked from
 * the to-card popup. The amount typed, $20.00, is capped to the $10.00 balance. After the
 * transfer, the backend reports Full at 0 cents and Empty at 1000.
 */
package co.tallato.transfer_balance

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.GsonFactory
import co.tallato.sam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferBalanceJobTest : StandInTest() {

    @Test
    fun anAmountAboveTheBalanceIsCappedAndTheWholeBalanceMovesToTheOtherCard() {
        val token = signIn("mover@example.com")
        // Each triple is a card number, a security code and a nickname; the nicknames later become
        // the keys of balances().
        for ((number, code, name) in listOf(Triple("4000123412341234", "123", "Full"), Triple("4000567856785678", "456", "Empty")))
            call("POST", "faremedia/add_faremedia_card", "Bearer $token", """{"card_number":"$number","security_code":"$code","card_nickname":"$name"}""")
        // Maps each card's nickname to its stored_value in cents.
        fun balances() = call("GET", "faremedia", "Bearer $token").getAsJsonArray("fare_mediums")
            .associate { it.asJsonObject.get("nickname").asString to it.asJsonObject.get("stored_value").asInt }
        // The Full card's JSON, parsed into a FareMedium for the intent's fare_media extra.
        val full = call("GET", "faremedia", "Bearer $token").getAsJsonArray("fare_mediums").first { it.asJsonObject.get("nickname").asString == "Full" }
        // The intent the card's "transfer balance" action starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferBalanceActivity::class.java)
            .putExtra("fare_media", GsonFactory.getGson().fromJson(full, FareMedium::class.java)).putExtra("title", "Transfer balance")
        val screen = Robolectric.buildActivity(TransferBalanceActivity::class.java, intent).setup().get()
        // The from-card label fills in once the card has loaded.
        idleUntil(screen) { screen.findViewById<TextView>(R.id.fromCardTextView).text.isNotEmpty() }
        screen.findViewById<View>(R.id.toCardTextView).performClick()
        // Tapping the to-card field opens a popup window; its content is taken from the
        // application's shadow.
        val choices = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is measured and laid out by hand at 1080x1920, so its rows have
        // sizes before they are searched.
        choices.measure(1080, 1920)
        choices.layout(0, 0, 1080, 1920)
        var row = find(choices, "Empty (4000567856785678)")!!
        // Climbs from the label to the first ancestor with a click listener, which is the row that
        // takes the choice.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idleUntil(screen) { screen.findViewById<TextView>(R.id.toCardTextView).text.isNotEmpty() }
        val amount = screen.findViewById<EditText>(R.id.valueToTransferEditText)
        amount.setText("$20.00")
        // The field rewrites the $20.00 typed as $10.00, the from-card's whole balance.
        assertEquals("$10.00", amount.text.toString())
        screen.findViewById<View>(R.id.transferBalance).performClick()
        val done = screen.getString(R.string.transfer_balance_msg_balance_transfer_success)
        idleUntil(screen) { find(screen.window.decorView, done) != null }
        // The whole $10.00 moved: Full is left with 0 cents and Empty holds 1000.
        assertEquals(mapOf("Full" to 0, "Empty" to 1000), balances())
    }
}
