/*
 * Checks how AssetParser picks a bundled language file for the navigation menu and how it reads
 * the conf JSON. Robolectric qualifiers set the device locale for each test.
 */
package co.tallato

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AssetParserTest {

    private fun parser() = AssetParser(RuntimeEnvironment.getApplication())

    /**
     * Null when the parser returns no menu; only the titles are compared.
     */
    private fun menuTitles(defLanguage: String?) =
        parser().loadNavigationMenuItems(defLanguage)?.map { it.title }

    @Test
    @Config(qualifiers = "es-rMX")
    fun theDeviceLanguageFileIsChosenByItsBaseLanguage() {
        // The Mexican Spanish device language wins over the "en" default that is passed in.
        assertEquals(listOf("Boletos", "Tienda", "Tarjetas", "Métodos de pago", "Ajustes", "Más"), menuTitles("en"))
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    fun withoutADeviceLanguageFileTheDefaultLanguageThenEnglishIsUsed() {
        // With a French device, the passed default decides: "es-MX" gives Spanish, while "de" and
        // null both end in English.
        assertEquals(listOf("Boletos", "Tienda", "Tarjetas", "Métodos de pago", "Ajustes", "Más"), menuTitles("es-MX"))
        assertEquals(listOf("Tickets", "Store", "Cards", "Payment methods", "Settings", "More"), menuTitles("de"))
        assertEquals(listOf("Tickets", "Store", "Cards", "Payment methods", "Settings", "More"), menuTitles(null))
        // The maps menu has no fallback here and returns null.
        assertNull(parser().loadDefaultMapsMenuList("fr"))
    }

    @Test
    fun confJsonIsReadIntoConf() {
        val conf = parser().loadConf()!!

        assertEquals("Transit", conf.organization.displayName)
        assertEquals("https://api.transit.example/", conf.domain?.overtureUrl)
        // single also fails the test when zero or several locales are marked as default.
        assertEquals("en", conf.organization.supportedLocales.single { it.isDefault }.languageCode)
    }
}
