/*
 * Checks that a card a rider adds reaches the backend and comes back to the screen that asked for
 * it. The first test walks the form path, from the list to the method chooser to the card form.
 * Because each screen is built on its own, each activity's result is handed back by hand with
 * receiveResult. The second test turns on the web form through remote config and runs under
 * SetResultAsOnAPhone, so result data is kept or dropped as on a device. laidOut forces a
 * RecyclerView through measure and layout so that its rows exist as children to read.
 */
package co.tallato.payment_methods

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity
import co.tallato.add_payment_card.AddPaymentCardActivity
import co.tallato.add_payment_card.AddPaymentCardFragment
import co.tallato.add_payment_card.nmi.NMIAddCardWebViewFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/** Activity.setResult(code) as on a phone, where it drops the data of an earlier result; Robolectric's keeps it. */
@Implements(Activity::class)
class SetResultAsOnAPhone : ShadowActivity() {
    @Implementation
    override fun setResult(resultCode: Int) = super.setResult(resultCode, null)
}

@RunWith(RobolectricTestRunner::class)
class PaymentMethodsJobTest : StandInTest() {

    /**
     * Waits until the adapter has items, then lays the list out at a fixed 1080 by 1920.
     * childCount only counts rows that have been laid out.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.also {
        idleUntil { (it.adapter?.itemCount ?: 0) > 0 }
        it.measure(1080, 1920)
        it.layout(0, 0, 1080, 1920)
    }

    @Test
    fun aRiderAddsACardThroughTheFormAndSeesItListed() {
        val login = """{"email":"rider@example.com","password":"secret-pass-1"}"""
        // Registers the rider directly under a "Client app" header and logs in for the token,
        // rather than using signIn.
        call("POST", "users", "Client app", login)
        val token = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        // setAuthToken must report that the token was stored before any screen is built.
        assertTrue(TallatoSDK.SDKUtility.setAuthToken(RuntimeEnvironment.getApplication(), token))
        // Payment methods -> add (the org accepts PayPal too, so the method chooser opens) -> card form.
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val add = methods.findViewById<Button>(R.id.addPaymentMethodButton)
        idleUntil { add.visibility == View.VISIBLE }
        add.performClick()
        // Started for a result, so the chooser's answer must later be handed back to methods.
        val toChooser = shadowOf(methods).nextStartedActivityForResult
        assertEquals(AddPaymentMethodsActivity::class.java.name, toChooser.intent.component?.className)
        val chooser = Robolectric.buildActivity(AddPaymentMethodsActivity::class.java, toChooser.intent).setup().get()
        val options = laidOut(chooser.findViewById(R.id.recyclerViewPaymentMethods))
        (0 until options.childCount).map { options.getChildAt(it) }
            .single { chooser.getString(R.string.payment_credit_card) in texts(it) }.performClick()
        val toForm = shadowOf(chooser).nextStartedActivityForResult
        assertEquals(AddPaymentCardActivity::class.java.name, toForm.intent.component?.className)
        val form = Robolectric.buildActivity(AddPaymentCardActivity::class.java, toForm.intent).setup().get()
        val fields = mapOf(R.id.editTextCard to "4111111111111111", R.id.editTextExpiration to "1230", R.id.editTextCVV to "123",
            R.id.editTextFirstName to "Rae", R.id.editTextLastName to "Rider", R.id.editTextAddress to "1 Main St",
            R.id.editTextCity to "Springfield", R.id.editTextEmail to "rider@example.com",
            R.id.editTextZipCode to "62701", R.id.editTextLabel to "Work")
        // Each field shows across the form to type in (a US address picks its state from the list).
        idleUntil(form, 2_000) { form.findViewById<View>(R.id.editTextCard).width > 0 }
        // Each field must be shown and be wider than half the window.
        assertTrue(fields.keys.all { id -> form.findViewById<EditText>(id).let { it.isShown && it.width > form.window.decorView.width / 2 } })
        fields.forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<Button>(R.id.buttonSave).performClick()
        // Saving ends with the form finishing, and its result code must be CARD_ADDED.
        idleUntil { form.isFinishing }
        assertEquals(AddPaymentCardFragment.CARD_ADDED, shadowOf(form).resultCode)
        val stored = call("GET", "payment_methods", "Bearer $token").getAsJsonArray("cards")
        assertEquals(stored.toString(), "1111", stored.single().asJsonObject.get("last_four").asString)
        // The results travel back: the chooser passes "card added" on and the list reloads.
        shadowOf(chooser).receiveResult(toForm.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The chooser finishes as soon as it receives the card-added result.
        assertTrue(chooser.isFinishing)
        shadowOf(methods).receiveResult(toChooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // The list is laid out again after the reload, so the new card's row is among its
        // children.
        val list = laidOut(methods.findViewById(R.id.recyclerViewPayments))
        assertTrue(texts(methods.window.decorView).toString(), "*1111 Work" in texts(list))
    }

    @Test
    @Config(shadows = [SetResultAsOnAPhone::class])
    fun aCardAddedThroughTheWebFormTellsTheCartItCameFromTheCart() {
        signIn("nmi@example.com")
        remoteConfig("""{"is_nmi_enabled":"true"}""")
        try {
            // The extra marks a start from the shopping cart, and it must come back in the result
            // intent.
            val toForm = Intent(RuntimeEnvironment.getApplication(), AddPaymentCardActivity::class.java).putExtra("shopping_cart_intent", true)
            val form = Robolectric.buildActivity(AddPaymentCardActivity::class.java, toForm).setup().get()
            val web = (form.supportFragmentManager.findFragmentById(R.id.container) as NMIAddCardWebViewFragment).webView!!
            // Calls the web view client's page-finished callback directly, with a URL whose result
            // is success.
            shadowOf(web).webViewClient.onPageFinished(web, "https://payments.example/nmiform?result=success")
            assertTrue(form.isFinishing)
            assertEquals(Activity.RESULT_OK to true,
                shadowOf(form).resultCode to shadowOf(form).resultIntent?.getBooleanExtra("shopping_cart_intent", false))
        } finally {
            // Turns the web form off again even if an assertion fails, so the switch does not
            // reach other tests.
            remoteConfig("""{"is_nmi_enabled":"false"}""")
        }
    }
}
