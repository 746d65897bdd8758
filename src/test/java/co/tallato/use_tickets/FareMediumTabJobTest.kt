/*
 * Runs the tickets screen as an organisation that lists fare cards. FareCardOrganisationConf
 * shadows AssetParser.loadConf and edits the bundled conf.json: no pass rows, and a fare medium
 * card of two rows, display name then stored value. The first test creates two virtual cards and
 * expects one listed row. The second credits a pass, attaches it to a card, and activates a fare
 * through the card's sheet and ActivateFareActivity. It then checks the screen and the backend's
 * active fare.
 */
package co.tallato.use_tickets

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.tallato.AssetParser
import co.tallato.StandInTest
import co.tallato.activate_fare.ActivateFareActivity
import co.tallato.helpers.GsonFactory
import co.tallato.sam.R
import co.tallato.sdk.model.config.Conf
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** conf.json of an organisation whose riders use their fare cards: no pass rows, card rows instead. */
@Implements(AssetParser::class)
class FareCardOrganisationConf {
    /**
     * Replaces AssetParser.loadConf wherever this shadow is configured. It reads conf.json from
     * the assets, edits organization.pass_configuration, and parses the result to Conf with the
     * app's Gson.
     */
    @Implementation
    fun loadConf(): Conf? {
        val conf = JSONObject(RuntimeEnvironment.getApplication().assets.open("conf.json").reader().readText())
        // put overwrites both arrays: pass rows become empty, and fare medium rows hold
        // display_name on row 1 and stored_value on row 2.
        conf.getJSONObject("organization").getJSONObject("pass_configuration")
            .put("pass_view_row_configuration", JSONArray())
            .put("fare_medium_view_row_configuration", JSONArray("""[{"single_item_row_type":{"item":"display_name","row_number":1}},
                {"single_item_row_type":{"item":"stored_value","row_number":2}}]"""))
        return GsonFactory.getGson().fromJson(conf.toString(), Conf::class.java)
    }
}

/**
 * instrumentedPackages names AssetParser so Robolectric instruments that class and the shadow
 * takes effect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FareCardOrganisationConf::class], instrumentedPackages = ["co.tallato.AssetParser"])
class FareMediumTabJobTest : StandInTest() {

    @Test
    fun theTicketsScreenShowsTheRidersActiveVirtualCard() {
        val token = signIn("cards@example.com")
        // Two cards are created, yet the list below must hold a single row, the Commute card.
        call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"Commute card"}""")
        call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"Spare card"}""")
        val screen = Robolectric.buildActivity(UseTicketsActivity::class.java).setup().get()
        val cards = screen.findViewById<RecyclerView>(R.id.fare_medium_recycler_view)
        idleUntil(screen) { "Commute card" in texts(cards) }
        assertEquals(1, cards.adapter?.itemCount)
        // The stored value label comes from row 2 of the edited configuration.
        assertTrue(texts(cards).toString(), "Commute card" in texts(cards) && screen.getString(R.string.use_tickets_stored_value) in texts(cards))
    }

    @Test
    fun activatingAFareOnTheCardRidesOnItsPass() {
        val token = signIn("fare@example.com")
        // The card's uuid is kept to compare with the activation intent's extra and to query its
        // fares.
        val card = call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"Bus card"}""")["uuid"].asString
        val pass = call("POST", "v4.0/passes/credit", "Bearer $token", """{"items":[{"product_uuid":"prd-bus-single-adult","qty":1}]}""")
            .getAsJsonArray("passes")[0].asJsonObject["uuid"].asString
        // Attaches the credited pass to the card by faremedium_id.
        call("POST", "faremedia/attach_pass", "Bearer $token", """{"faremedium_id":"$card","passes":["$pass"]}""")
        // The card's "..." sheet: Activate fare, then Continue.
        val tickets = Robolectric.buildActivity(UseTicketsActivity::class.java).setup().get()
        val cards = tickets.findViewById<RecyclerView>(R.id.fare_medium_recycler_view)
        idleUntil(tickets) { "Bus card" in texts(cards) }
        // Opens the card's options sheet as a dialog.
        cards.findViewById<View>(R.id.more_dots).performClick()
        idleUntil(tickets) { ShadowDialog.getLatestDialog()?.isShowing == true }
        find(ShadowDialog.getLatestDialog().window!!.decorView, tickets.getString(R.string.fare_medium_activate_fare_title))!!.performClick()
        // Activate fare replaces the sheet with an AlertDialog; its positive button is Continue.
        idleUntil(tickets) { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek waits without consuming the intent; nextStartedActivity then takes it.
        idleUntil(tickets) { shadowOf(tickets).peekNextStartedActivity() != null }
        val intent = shadowOf(tickets).nextStartedActivity
        // The intent carries the card's uuid as fare_media_uuid.
        assertEquals(card, intent.getStringExtra("fare_media_uuid"))
        val screen = Robolectric.buildActivity(ActivateFareActivity::class.java, intent).setup().get()
        idleUntil(screen) { find(screen.window.decorView, "Local bus") != null }
        var fare = find(screen.window.decorView, "Local bus")!!
        // Climbs from the fare's label to the first ancestor with a click listener.
        while (!fare.hasOnClickListeners()) fare = fare.parent as View
        fare.performClick()
        screen.findViewById<View>(R.id.activate_button).performClick()
        // The screen reports the fare riding on the attached pass.
        idleUntil(screen) { "Ride on pass Bus Single Ride" in texts(screen.window.decorView) }
        assertTrue("Ride on pass Bus Single Ride" in texts(screen.window.decorView))
        val fares = call("GET", "faremedia/$card/fares", "Bearer $token")
        // The backend now names Local bus as the card's active fare.
        assertEquals("Local bus", fares["active_fare"].asJsonObject["name"].asString)
    }
}
