/*
 * Redeems vouchers on the screen reached from the More menu row, after checking that the row's
 * intent names VoucherRedeemActivity. Codes are typed into the eight-box VoucherCodeView, one
 * character per box. An unknown code must show the invalid-code message and leave the account with
 * no passes. A valid code must show the success layout with its header, hide the failure message,
 * and leave two Bus Single Ride passes at the backend.
 */
package co.tallato.voucher_redeem

import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.menu.openMoreMenu
import co.tallato.sam.R
import co.tallato.voucher_redeem.widgets.VoucherCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoucherRedeemJobTest : StandInTest() {

    @Test
    fun anUnknownCodeIsRefusedOnScreenThenAValidCodeIsRedeemedAtTheBackend() {
        val token = signIn("voucher@example.com")
        val intent = clickRow(openMoreMenu(), "Redeem a voucher")
        assertEquals(VoucherRedeemActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(VoucherRedeemActivity::class.java, intent).setup().get()
        val redeemed = screen.findViewById<View>(R.id.successLayout)
        assertEquals(View.GONE, redeemed.visibility)
        val code = screen.findViewById<VoucherCodeView>(R.id.voucherCode)
        // Each character goes into its own EditText child. idleUntil with a condition that never
        // holds just idles for its limit of 50 after each box, giving the screen time to react
        // before the next character.
        fun type(value: String) = value.forEachIndexed { i, c -> (code.getChildAt(i) as EditText).setText(c.toString()); idleUntil(screen, 50) { false } }
        assertEquals(8, code.childCount)

        type("NOSUCH00")
        val refused = screen.findViewById<TextView>(R.id.failureMessage)
        idleUntil(screen) { refused.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE to screen.getString(R.string.voucher_redeem_invalid_code_msg), refused.visibility to refused.text.toString())
        assertEquals(0, call("GET", "v3.0/passes", "Bearer $token").getAsJsonArray("passes").size())

        type("BUSRIDE2")
        idleUntil(screen) { redeemed.visibility == View.VISIBLE }
        assertTrue(texts(redeemed).toString(), redeemed.isShown && !refused.isShown &&
            screen.getString(R.string.voucher_redeem_success_header_msg) in texts(redeemed))
        val passes = call("GET", "v3.0/passes", "Bearer $token").getAsJsonArray("passes")
        assertEquals(listOf("Bus Single Ride", "Bus Single Ride"), passes.map { it.asJsonObject.get("product_label_name").asString })
    }
}
