/*
 * Builds forms from formly definitions that the app's Gson reads into a BMResponse. The forms are
 * shown through FormlyAdapter in a RecyclerView inside a plain AppCompatActivity, and the main
 * looper is idled so the rows bind. The tall screen qualifier lets every row be laid out at once,
 * which the findViewHolderForAdapterPosition(...)!! calls rely on. The tests set values through
 * setValue and check the view holder types, validation, a recycled button row, the date field's
 * default and a masked field.
 */
package co.tallato.formly

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.domain.model.common.BMResponse
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.formly.adapterdelegates.PasswordAdapterDelegate.PasswordViewHolder
import co.tallato.formly.adapterdelegates.PhoneAdapterDelegate.PhoneViewHolder
import co.tallato.formly.adapterdelegates.SpinnerAdapterDelegate.SpinnerViewHolder
import co.tallato.formly.adapterdelegates.SpinnerCustomInputAdapterDelegate.SpinnerInputViewHolder
import co.tallato.formly.adapterdelegates.SwitchAdapterDelegate.SwitchViewHolder
import co.tallato.formly.adapterdelegates.TextAdapterDelegate.TextViewHolder
import co.tallato.helpers.GsonFactory
import co.tallato.sam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FormlyFormTest : StandInTest() {

    /**
     * Eight entries, but the slider type gets no row, so seven view holders are expected. The
     * password and phone holders are chosen by templateOptions.type.
     */
    private val definition = """{"data": {"formly": [
      {"key": "title", "type": "text", "templateOptions": {"label": "Change your password"}},
      {"key": "password", "type": "input", "templateOptions": {"type": "password", "label": "Password", "required": true, "minlength": 8}},
      {"key": "confirm_password", "type": "input", "templateOptions": {"type": "password", "label": "Confirm", "required": true}},
      {"key": "phone", "type": "input", "templateOptions": {"type": "phone", "label": "Phone", "pattern": "[0-9]{10}"}},
      {"key": "gender", "type": "select", "templateOptions": {"label": "Gender", "placeholder": "Choose"},
       "data": {"allOptions": [{"id": "f", "name": "Female"}, {"id": "m", "name": "Male"}]}},
      {"key": "shipping", "type": "select_custom_input", "templateOptions": {"label": "Ship to", "required": true},
       "data": {"allOptions": [{"id": "home", "name": "Home", "type": "option"}, {"id": "other", "name": "Other", "type": "custom_input"}]}},
      {"key": "news", "type": "switch", "defaultValue": true, "templateOptions": {"label": "Send me news"}},
      {"key": "volume", "type": "slider", "templateOptions": {"label": "Not a field type"}}
    ]}}"""

    @Test
    fun formFromDefinitionShowsItsRowsAndValidatesThem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = FormlyAdapter(list, activity.supportFragmentManager)
        list.adapter = adapter
        adapter.setFormlyList(GsonFactory.getGson().fromJson(definition, BMResponse::class.java).data.formly!!)
        shadowOf(Looper.getMainLooper()).idle()

        val holders = (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.javaClass }
        assertEquals(listOf(TextViewHolder::class.java, PasswordViewHolder::class.java, PasswordViewHolder::class.java,
            PhoneViewHolder::class.java, SpinnerViewHolder::class.java, SpinnerInputViewHolder::class.java,
            SwitchViewHolder::class.java), holders)
        // Position 6 is the switch because the slider left no row; its defaultValue true shows as
        // checked.
        val news = list.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<CompoundButton>(R.id.switch1)
        assertEquals("Send me news", news.text.toString())
        assertTrue(news.isChecked)
        val gender = list.findViewHolderForAdapterPosition(4) as SpinnerViewHolder
        // The placeholder comes first, ahead of the option names.
        assertEquals(listOf("Choose", "Female", "Male"), (0 until gender.spinner.count).map { gender.spinner.getItemAtPosition(it) })

        // Validation is turned on before the first isValid check; the required fields are still
        // empty, so the form is invalid.
        adapter.enableValidation()
        assertFalse(adapter.isValid())
        adapter.setValue("password", "short")
        adapter.setValue("confirm_password", "short")
        adapter.setValue("phone", "555-1234")
        // Still invalid: "short" is under minlength 8, and "555-1234" does not match ten digits.
        assertFalse(adapter.isValid())

        adapter.setValue("password", "secret-pass")
        // The confirmation differs in case and has a trailing space, yet the form is expected to
        // be valid.
        adapter.setValue("confirm_password", "Secret-Pass ")
        adapter.setValue("phone", "5551234567")
        // Gender is set by option name, which also selects that spinner item.
        adapter.setValue("gender", "Male")
        assertTrue(adapter.isValid())
        assertEquals("Male", gender.spinner.selectedItem)

        // "PO Box 9" matches no option id, so the custom input row is expected to show its input
        // layout after the looper binds it.
        adapter.setValue("shipping", "PO Box 9")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.inputLayout).visibility)
        assertTrue(adapter.isValid())
        // A confirmation that really differs makes the form invalid again.
        adapter.setValue("confirm_password", "another-pass")
        assertFalse(adapter.isValid())
    }

    /**
     * Wraps the given entries in the response envelope and shows them as in the first test.
     */
    private fun show(formly: String): Pair<RecyclerView, FormlyAdapter> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = FormlyAdapter(list, activity.supportFragmentManager)
        list.adapter = adapter
        adapter.setFormlyList(GsonFactory.getGson().fromJson("""{"data": {"formly": [$formly]}}""", BMResponse::class.java).data.formly!!)
        shadowOf(Looper.getMainLooper()).idle()
        return list to adapter
    }

    @Test
    fun aButtonRowThatShowedAFlatButtonShowsALaterFormsStadiumButtonWithItsBackground() {
        val (list, adapter) = show("""{"key": "forgot", "type": "button", "templateOptions": {"label": "Forgot password?", "mType": "flat"}}""")
        // Without an item animator, rows removed by the next setFormlyList go straight to the
        // recycled pool instead of waiting for animations.
        list.itemAnimator = null
        // The flat button's row is set free by the next form and taken up by the one after it.
        listOf("""{"key": "title", "type": "text", "templateOptions": {"label": "Check your email"}}""",
            """{"key": "submit", "type": "button", "templateOptions": {"label": "Sign in", "mType": "stadium"}}""").forEach {
            // Each call replaces the whole list, so the title form frees the button row and the
            // stadium button reuses it.
            adapter.setFormlyList(GsonFactory.getGson().fromJson("""{"data": {"formly": [$it]}}""", BMResponse::class.java).data.formly!!)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val button = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.formlyButton)
        assertEquals("Sign in", button.text.toString())
        // The stadium style must set a background on a view that was first bound as a flat button.
        assertNotNull(button.background)
    }

    @Test
    fun aDateFieldShowsTodaysDateWithItsMonth() {
        val (list, _) = show("""{"key": "travel_date", "type": "datepicker", "templateOptions": {"label": "Travel date"}}""")
        val button = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.formlyDatePickerButton)
        // The default is today's date as yyyy-MM-dd in the default locale.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), button.text.toString())
    }

    @Test
    fun aMaskedFieldFilledWithAnUnformattedValueTakesTheRidersCorrection() {
        val (list, adapter) = show("""{"key": "expiry", "type": "maskedInput", "templateOptions": {"type": "input", "label": "Expiry", "mask": "99/99"}}""")
        // The value is set without the mask's slash.
        adapter.setValue("expiry", "1226")
        val field = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.formlyInputEditText)
        field.text.delete(field.text.length - 1, field.text.length)
        // Removing the last digit and typing 7 at the cursor must leave "12/27", with the mask's
        // slash in place.
        field.text.insert(field.selectionStart, "7")
        assertEquals("12/27", field.text.toString())
    }
}
