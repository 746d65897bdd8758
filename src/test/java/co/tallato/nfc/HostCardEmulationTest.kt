/*
 * Checks that the tickets screen of a fare-card organisation starts the app's host card emulation
 * service, and that this service answers an NFC reader with the rider's card payload. The test
 * creates a fare card at the backend, waits for the screen to show it, takes the service intent
 * the screen started, and confirms the manifest declares that service for HostApduService with the
 * NFC bind permission and an AID filter naming R.string.aid. It then feeds the service two command
 * APDUs.
 */
package co.tallato.nfc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.cardemulation.HostApduService
import co.tallato.StandInTest
import co.tallato.data.util.Utils.hexStringToByteArray
import co.tallato.data.util.Utils.toHex
import co.tallato.sam.R
import co.tallato.use_tickets.FareCardOrganisationConf
import co.tallato.use_tickets.UseTicketsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tickets screen of an organisation whose riders use fare cards ([FareCardOrganisationConf]). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FareCardOrganisationConf::class], instrumentedPackages = ["co.tallato.AssetParser"])
class HostCardEmulationTest : StandInTest() {

    @Test
    fun aReaderSelectingTheAppAfterTheTicketsScreenShowedACardReadsThatCardsPayload() {
        val app = RuntimeEnvironment.getApplication()
        val token = signIn("tapper@example.com")
        val card = call("POST", "faremedia/category_faremedia", "Bearer $token", """{"faremedia_nickname":"My bus card"}""").getAsJsonObject("faremedia")
        val tickets = Robolectric.buildActivity(UseTicketsActivity::class.java).setup().get()
        idleUntil(tickets) { "My bus card" in texts(tickets.window.decorView) }
        // Read after the card appears, when the screen has started its service.
        val started = shadowOf(app).nextStartedService

        val declared = app.packageManager.queryIntentServices(Intent(HostApduService.SERVICE_INTERFACE).setPackage(app.packageName),
            PackageManager.GET_META_DATA).single().serviceInfo
        assertEquals(declared.name, started.component?.className)
        assertEquals(Manifest.permission.BIND_NFC_SERVICE, declared.permission)
        // Steps the parser through the service's metadata XML until it stands on the aid-filter
        // element, whose android:name attribute is then read as a resource id.
        val aids = app.resources.getXml(declared.metaData.getInt(HostApduService.SERVICE_META_DATA)).apply { while (name != "aid-filter") next() }
        assertEquals(R.string.aid, aids.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "name", 0))

        val hce = Robolectric.buildService(HostCardEmulatorService::class.java, started).create().startCommand(0, 1).get()
        // A SELECT-by-name APDU carrying the app's AID; 9000 is the ISO 7816 success status word.
        assertEquals("9000", toHex(hce.processCommandApdu(hexStringToByteArray("00A4040010" + app.getString(R.string.aid)), null)!!))
        // The next command answers with the card's barcode_payload bytes followed by the same
        // success word.
        assertEquals(toHex(card.get("barcode_payload").asString.toByteArray()) + "9000",
            toHex(hce.processCommandApdu(hexStringToByteArray("00C0000000"), null)!!))
    }
}
