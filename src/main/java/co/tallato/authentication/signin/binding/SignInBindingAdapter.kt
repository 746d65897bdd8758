/*
 * Holds the sign-in form state for data binding. Text-change and focus-loss handlers store the
 * typed email and password in fields, check them, record a string resource id for each failing
 * field in errors and notify bound views. The emailValid and passwordValid flags feed isValid,
 * which drives alphaValue and gates performSignIn, the only place that posts fields to
 * signInFields for an observer. The errorText adapter turns a stored resource id into text on a
 * TextInputLayout.
 */
package co.tallato.authentication.signin.binding

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout

class SignInBindingAdapter : BaseObservable() {

    /**
     * Set only by isEmailValid and isPasswordValid, and both must be true before performSignIn
     * posts anything.
     */
    private var emailValid = false
    private var passwordValid = false

    val fields: SignInFields = SignInFields()
    private val errors: SignInErrorFields = SignInErrorFields()

    /**
     * performSignIn posts the same fields object each time, so later edits show through a value
     * already posted.
     */
    val signInFields: MutableLiveData<SignInFields> = MutableLiveData()

    val alphaValue: Float
        /**
         * 1 only when both flags are true, otherwise 0.3; for example, a valid email with an empty
         * password gives 0.3.
         */
        @Bindable
        get() = if (isValid()) 1f else 0.3f

    val emailError: Int?
        @Bindable
        get() = errors.email

    val passwordError: Int?
        @Bindable
        get() = errors.password


    /**
     * Checks the email when the field loses focus, and the bound view must be an EditText for the
     * cast to hold.
     */
    val emailFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
        if (!hasFocus) {
            val email = (v as EditText).text.toString()
            isEmailValid(email)
        }
    }

    @Bindable
    fun getFormattedLoginCredential(): String {
        return "${fields.email}-${fields.password}"
    }

    /**
     * Until the password is non-empty, email edits are neither stored nor checked here, and only
     * the focus listener checks them.
     */
    fun onEmailTextChange(value: CharSequence?) {
        val password = fields.password
        if (password != null && password.isNotEmpty()) {
            isEmailValid(value.toString())
        }
    }


    /**
     * For non-null input it stores the email, notifies bound properties, and sets the error id and
     * flag from Patterns.EMAIL_ADDRESS; null returns false and leaves all state unchanged.
     */
    fun isEmailValid(value: String?): Boolean {
        value?.let { email ->
            fields.email = email
            notifyPropertyChanged(20)
            notifyPropertyChanged(3)
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errors.email = null
                notifyPropertyChanged(9)
                emailValid = true
            } else {
                errors.email = R.string.sign_in_invalid_email
                notifyPropertyChanged(9)
                emailValid = false
            }
            return emailValid
        }
        return false
    }

    fun onPasswordTextChanged(value: CharSequence?) {
        isPasswordValid(value.toString())
    }

    /**
     * Any non-empty string passes, even a single space, while an empty one clears passwordValid
     * and sets the empty-password message.
     */
    fun isPasswordValid(value: String?): Boolean {
        value?.let {
            fields.password = value
            notifyPropertyChanged(20)
            notifyPropertyChanged(3)
            if (!TextUtils.isEmpty(value)) {
                errors.password = null
                notifyPropertyChanged(18)
                passwordValid = true
            } else {
                errors.password = R.string.sign_in_password_cannot_be_empty
                notifyPropertyChanged(18)
                passwordValid = false
            }
            return passwordValid
        }
        return false
    }

    fun isValid(): Boolean {
        return emailValid && passwordValid
    }

    /**
     * Does nothing unless both fields passed their last check.
     */
    fun performSignIn() {
        if (isValid()) {
            signInFields.value = fields
        }
    }
}

/**
 * Setting the error only when it differs keeps an unchanged message from being reapplied, and a
 * null id clears the error.
 */
@BindingAdapter("errorText")
fun setError(textInputLayout: TextInputLayout, @StringRes errorMessage: Int?) {
    val errorString = errorMessage?.let {
        textInputLayout.context.getString(it)
    }
    if(textInputLayout.error != errorString){
        textInputLayout.error = errorString
    }
}
