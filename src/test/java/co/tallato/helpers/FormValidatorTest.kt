/*
 * Checks that a validator built from a JSON form definition enforces the field's required, length
 * and pattern rules on a Material text field. It also checks that the validator writes its
 * messages into the layout's error. The helper parses the definition and wires the validator to
 * both the layout and its edit text, and the test then alternates typing with validate() calls.
 */
package co.tallato.helpers

import android.view.ContextThemeWrapper
import co.tallato.domain.model.authentication.Formly
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormValidatorTest {

    /**
     * One required field of 3 to 8 lowercase letters; the expected error strings below follow from
     * these numbers and the label.
     */
    private val definition = """
        {"key": "username", "type": "input", "templateOptions":
          {"label": "Username", "required": true, "minlength": 3, "maxlength": 8, "pattern": "[a-z]+"}}
    """

    private fun field(): Pair<FormValidator, TextInputLayout> {
        val formly = GsonFactory.getGson().fromJson(definition, Formly::class.java)
        // TextInputLayout needs a Material Components theme to inflate, so the application context
        // is wrapped in one.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)
        val layout = TextInputLayout(context).apply { addView(TextInputEditText(this.context)) }
        val validator = FormValidator(formly, layout)
        // Registered as the text watcher so setText refreshes isValid without a validate() call,
        // which the check after typing abcd relies on.
        layout.editText!!.addTextChangedListener(validator)
        return validator to layout
    }

    @Test
    fun formFromDefinitionValidatesItsRules() {
        val (validator, layout) = field()
        validator.validate()
        assertFalse(validator.isValid)
        assertEquals(
            "Username is not valid. Username is required. Use at least 3 characters for Username.",
            layout.error.toString()
        )

        layout.editText!!.setText("ABCDEFGHIJ")
        validator.validate()
        assertEquals(
            "Username is not valid. Use at most 8 characters for Username.",
            layout.error.toString()
        )

        layout.editText!!.setText("abcd")
        assertTrue(validator.isValid)
        validator.validate()
        // A passing validate() clears the error instead of leaving the previous message in place.
        assertNull(layout.error)
    }
}
