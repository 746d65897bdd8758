/*
 * Walks the card actions that are reached from the manage-cards menu. Each test first prepares
 * cards on the backend with call and then builds ManageCardsActivity. It taps a menu row with
 * clickRow and builds the next activity from the intent that call returns. The outcome is checked
 * on screen and then again through the backend, with cards reading the rider's fare media list.
 * remoteConfig switches features such as virtual card removal and the UPass code requirement, and
 * it is always called before the screen that reads it is built. idleUntil gives up without failing
 * when its condition never holds, so the assertions that follow each wait are what decide the
 * test.
 */
package co.tallato.manage

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.card_history.CardHistoryActivity
import co.tallato.init_fare_capping.InitFareCappingActivity
import co.tallato.manage.remove_card.RemoveFareMediumActivity
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumFragment
import co.tallato.manage.upass.UPassValidationActivity
import co.tallato.sam.R
import co.tallato.transfer_virtual_card.TransferVirtualCardActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardActionsMenuJobsTest : StandInTest() {

    /**
     * Returns the signed-in rider's fare_mediums as JSON objects, in the order the backend lists
     * them.
     */
    private fun cards(token: String) = call("GET", "faremedia", "Bearer $token").getAsJsonArray("fare_mediums").map { it.asJsonObject }

    @Test
    fun removingAnEmptyVirtualCardFromItsMenuRemovesItAtTheStandIn() {
        val token = signIn("remover@example.com")
        // This is the rider's only card, a virtual one with nothing loaded onto it, so the remove
        // screen is expected to hold the virtual-card fragment cast below.
        call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"Phone card"}""")
        remoteConfig("""{"enable_remove_virtual_card":"true"}""")
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val intent = clickRow(manage, "Remove card")
        val remove = Robolectric.buildActivity(RemoveFareMediumActivity::class.java, intent).setup().get()
        val screen = remove.supportFragmentManager.findFragmentById(R.id.container) as RemoveVirtualFareMediumFragment
        val confirm = remove.getString(R.string.fare_medium_remove_card)
        // The click is only made once the button is both visible and labelled as the confirm
        // action.
        idleUntil(remove) { screen.binding.positiveButton.visibility == View.VISIBLE && screen.binding.positiveButton.text.toString() == confirm }
        screen.binding.positiveButton.performClick()
        val removed = remove.getString(R.string.fare_medium_remove_card_success)
        // endsWith allows the message to carry other text before the success string.
        idleUntil(remove) { screen.binding.messageText.text.endsWith(removed) }
        assertTrue(screen.binding.messageText.text.toString(), screen.binding.messageText.text.endsWith(removed))
        // The backend must hold no cards afterwards, so the check does not rest on the screen's
        // message alone.
        assertEquals(0, cards(token).size)
    }

    @Test
    fun movingAnotherDevicesVirtualCardHereFromTheMenuMakesItTheActiveCard() {
        val token = signIn("mover@example.com")
        // There are two virtual cards. After the transfer call on the Tablet card, the transfer
        // screen is expected to offer Old phone as the card to bring here.
        val here = call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"Old phone"}""").getAsJsonObject("faremedia")
        val other = call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"Tablet"}""").getAsJsonObject("faremedia")
        call("POST", "faremedia/${other["uuid"].asString}/transfer", "Bearer $token")
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val intent = clickRow(manage, "Transfer card to this device")
        assertEquals(TransferVirtualCardActivity::class.java.name, intent.component?.className)
        val move = Robolectric.buildActivity(TransferVirtualCardActivity::class.java, intent).setup().get()
        idleUntil(move) { move.findViewById<TextView>(R.id.cardNicknameTextView).text.toString() == "Old phone" }
        move.findViewById<View>(R.id.transferVirtualCardButton).performClick()
        idleUntil(move) { find(move.window.decorView, move.getString(R.string.msg_transfer_card_success)) != null }
        assertNotNull(find(move.window.decorView, move.getString(R.string.msg_transfer_card_success)))
        // here is matched by uuid rather than by its position, so the check does not depend on the
        // order of the list.
        assertTrue(cards(token).first { it["uuid"] == here["uuid"] }["is_active_faremedium"].asBoolean)
    }

    @Test
    fun cardHistoryListsTheCardsTwoEventsNewestFirst() {
        val token = signIn("history@example.com")
        val card = call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"History card"}""").getAsJsonObject("faremedia")
        // Two state updates are made in turn, 2 and then 1. With newest first, the second one is
        // expected to be listed above the first.
        for (state in listOf(2, 1)) call("PUT", "faremedia/update_state", "Bearer $token", """{"uuid":"${card["uuid"].asString}","state":$state}""")
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val intent = clickRow(manage, "Card history")
        val history = Robolectric.buildActivity(CardHistoryActivity::class.java, intent).setup().get()
        idleUntil(history) { find(history.window.decorView, "Card blocked") != null }
        val shown = texts(history.window.decorView)
        // indexOf gives -1 for a missing text. So the range check fails when Card unblocked is
        // absent, when Card blocked is absent, and when Card unblocked comes after Card blocked.
        assertTrue(shown.toString(), shown.indexOf("Card unblocked") in 0 until shown.indexOf("Card blocked"))
    }

    @Test
    fun upassLinksWithoutACodeWhenNoneIsNeededAndOnlyWithTheRightCodeWhenOneIs() {
        val token = signIn("student@example.com")
        // This physical card is the rider's only card, which is why cards(token)[0] below always
        // refers to it.
        call("POST", "faremedia/add_faremedia_card", "Bearer $token", """{"card_number":"4000901290129012","security_code":"789"}""")
        remoteConfig("""{"upass_registration_code_required":"false"}""")
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val validated = manage.getString(R.string.upass_validation_success_title)
        // A new UPass screen is built from a fresh clickRow for each setting of the code
        // requirement, on the same manage screen.
        var upass = Robolectric.buildActivity(UPassValidationActivity::class.java, clickRow(manage, "UPass validation")).setup().get()
        idleUntil(upass) { find(upass.window.decorView, "Demo Employer Program") != null }
        find(upass.window.decorView, "Demo Employer Program")!!.performClick()
        idleUntil(upass) { find(upass.window.decorView, validated) != null }
        // With no code required, picking the employer program alone links the card to inst-corp at
        // the backend.
        assertEquals("inst-corp", cards(token)[0]["institution_account_id"].asString)

        remoteConfig("""{"upass_registration_code_required":"true"}""")
        upass = Robolectric.buildActivity(UPassValidationActivity::class.java, clickRow(manage, "UPass validation")).setup().get()
        idleUntil(upass) { find(upass.window.decorView, "Demo University") != null }
        find(upass.window.decorView, "Demo University")!!.performClick()
        val input = upass.findViewById<TextInputLayout>(R.id.registrationCodeInputLayout)
        // the app asks for the code: it sends no empty one that the stand-in would refuse
        idleUntil(upass, 3000) { !input.error.isNullOrEmpty() }
        assertTrue(input.error.isNullOrEmpty())
        val code = upass.findViewById<EditText>(R.id.editTextRegistrationCode)
        code.setText("WRONG-CODE")
        upass.findViewById<View>(R.id.validateCodeButton).performClick()
        idleUntil(upass) { !input.error.isNullOrEmpty() }
        assertEquals(upass.getString(R.string.upass_invalid_code_message), input.error.toString())
        // A refused code leaves the earlier inst-corp link unchanged at the backend.
        assertEquals("inst-corp", cards(token)[0]["institution_account_id"].asString)
        code.setText("UNIV2024")
        upass.findViewById<View>(R.id.validateCodeButton).performClick()
        idleUntil(upass) { find(upass.window.decorView, validated) != null }
        // Only the right code moves the link from inst-corp to inst-univ.
        assertEquals("inst-univ", cards(token)[0]["institution_account_id"].asString)
    }

    @Test
    fun fareCappingShowsWhatIsLeftToPayOnEachCapOfTheCard() {
        val token = signIn("capper@example.com")
        val card = call("POST", "faremedia/add_faremedia_card", "Bearer $token", """{"card_number":"4000123412341234","security_code":"123"}""")
            .getAsJsonObject("faremedia")
        // Two BUS activations are recorded on the card before the screen opens, so the caps start
        // with fares already counted.
        repeat(2) { call("POST", "faremedia/${card["uuid"].asString}/fare_activation", "Bearer $token", """{"service_level":{"name":"BUS"}}""") }
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val intent = clickRow(manage, "Fare capping")
        assertEquals(InitFareCappingActivity::class.java.name, intent.component?.className)
        val caps = Robolectric.buildActivity(InitFareCappingActivity::class.java, intent).setup().get()
        // The wait ends once exactly two caps show what is left to pay.
        idleUntil(caps) { texts(caps.window.decorView).count { it.endsWith("until you ride free") } == 2 }
        val shown = texts(caps.window.decorView)
        assertTrue(shown.toString(), "$2.50 until you ride free" in shown && "$9.50 until you ride free" in shown)
    }
}
