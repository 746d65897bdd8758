/*
 * Tests two fare card flows from the manage-cards screen against the test backend: blocking a card
 * through its action menu, and linking a card number the backend refuses. The block test passes
 * the block screen's result back to the manage screen by hand. The link test checks the error
 * dialog and that no card was created.
 */
package co.tallato.manage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.manage.block_unblock_card.BlockUnblockCardActivity
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FareCardActionsTest : StandInTest() {

    @Test
    fun blockingTheCardFromItsActionMenuBlocksItAtTheBackendAndSaysSo() {
        val token = signIn("blocker@example.com")
        call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"My bus card"}""")
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val intent = clickRow(manage, "Block or unblock card")
        assertEquals(BlockUnblockCardActivity::class.java.name, intent.component?.className)
        val block = Robolectric.buildActivity(BlockUnblockCardActivity::class.java, intent).setup().get()
        val screen = block.supportFragmentManager.findFragmentById(R.id.container) as BlockUnblockCardFragment
        // The button appears once the card has loaded; its label must be the block action because
        // the new card is not blocked.
        idleUntil(block) { screen.binding.positiveButton.visibility == View.VISIBLE }
        assertEquals(block.getString(R.string.fare_medium_block_card), screen.binding.positiveButton.text.toString())
        screen.binding.positiveButton.performClick()
        // Waiting for the done button lets the block request finish before the backend is read.
        idleUntil(block) { screen.binding.doneButton.visibility == View.VISIBLE }
        // 2 is the state the backend stores for a blocked card.
        assertEquals(2, call("GET", "faremedia", "Bearer $token").getAsJsonArray("fare_mediums")[0].asJsonObject.get("state").asInt)
        val shown = screen.binding.messageTextView.text.toString()
        // The message must both name the card and end with the success text.
        assertTrue(shown, shown.endsWith(block.getString(R.string.fare_medium_block_card_success)) && "My bus card" in shown)
        assertEquals(Activity.RESULT_OK, shadowOf(block).resultCode)
        // Robolectric does not route results between separately built activities, so the block
        // screen's result is handed to the manage screen, which then shows the blocked-card
        // notice.
        shadowOf(manage).receiveResult(intent, shadowOf(block).resultCode, shadowOf(block).resultIntent)
        idleUntil(manage) { manage.findViewById<View>(R.id.blockedCardMessage)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, manage.findViewById<View>(R.id.blockedCardMessage).visibility)
    }

    @Test
    fun linkingACardNumberTheBackendRefusesShowsAnErrorAndLinksNothing() {
        val token = signIn("linker@example.com")
        val manage = Robolectric.buildActivity(ManageCardsActivity::class.java).setup().get()
        val intent = clickRow(manage, manage.getString(R.string.fare_medium_create_or_add_card))
        val form = Robolectric.buildActivity(CreateOrLinkCardActivity::class.java, intent).setup().get()
        // The link form is a fragment that can appear after setup, so the wait holds until it has
        // a view.
        idleUntil(form) { form.supportFragmentManager.fragments.any { it is LinkExistingCardFragment && it.view != null } }
        val link = form.supportFragmentManager.fragments.first { it is LinkExistingCardFragment }.requireView()
        // The backend refuses this card number, which sends the form down its error path.
        link.findViewById<EditText>(R.id.editTextCardNumber).setText("9999 0000 1111")
        link.findViewById<EditText>(R.id.editTextSecurityCode).setText("123")
        link.findViewById<View>(R.id.buttonLinkExistingCard).performClick()
        idleUntil(form) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(form.getString(R.string.something_went_wrong), message)
        // The form stays open and reports no success.
        assertTrue(!form.isFinishing && shadowOf(form).resultCode != Activity.RESULT_OK)
        // Nothing was linked for the rider.
        assertEquals(0, call("GET", "faremedia", "Bearer $token").getAsJsonArray("fare_mediums").size())
    }
}
