/*
 * Runs sign-up from a server-defined form shown by FormlyAdapter. Field edits stream into
 * formValues and into the view model. The sign-up button validates the form and checks
 * connectivity. When enabled and not yet answered, it collects security questions through
 * SecurityQuestionActivity, runs the captcha when configured, then calls viewModel.signUp.
 * Outcomes come back through LiveData: userData plays the success checkmark and finishes,
 * isEmailVerificationSent shows a notice, and errorLiveData reports the error; each one clears the
 * button's loading state.
 */
package co.tallato.authentication.sign_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.captcha.HCaptchaHelper
import co.tallato.databinding.FragmentSignUpBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sam.R
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaTokenResponse
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Sign-up form from the formly list; security questions (when enabled) are asked first, then the
 * optional captcha, then the account is registered and signed in.
 */
class SignUpFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var viewModel: SignUpViewModel

    private lateinit var formlyAdapter: FormlyAdapter
    /**
     * Keyed by formly key with trimmed text; a later edit to the same field overwrites its value
     * but keeps its first position.
     */
    private val formValues = linkedMapOf<String, Any>()
    /**
     * Holds the adapter's click and text streams; onDestroyView calls clear rather than
     * unsubscribe, so the same object can take new subscriptions when the view is recreated.
     */
    private val subscriptions = CompositeSubscription()
    private var binding: FragmentSignUpBinding? = null
    private val viewBinding get() = binding!!

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formlyAdapter = FormlyAdapter(viewBinding.recyclerViewSignUp, fragmentManager).apply {
            subscriptions.add(buttonClicks().subscribe { onButtonClicked(it) })
            subscriptions.add(textChanges().subscribe { updateFormlyModel(it) })
        }
        viewBinding.recyclerViewSignUp.adapter = formlyAdapter
        // Stroke width of 2 dp, converted to pixels.
        viewBinding.checkmarkSignUp.setMaterialWidth(Util.dpToPx(2.0).toFloat())

        // Null emissions are ignored, leaving the current list in place.
        viewModel.formData.observe(viewLifecycleOwner) { it?.let { list -> formlyAdapter.setFormlyList(list) } }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let { error ->
                hideLoading()
                // Failure analytics carry the error code as text.
                analyticsPlatformAdapter.signUp(0L, 0L, "failure", error.code.toString())
                handleError(error)
            }
        }
        // Shows the full name, or the email when the name is null.
        viewModel.userData.observe(viewLifecycleOwner) { user -> user?.let { onSignUpSuccess(it.fullName ?: it.email) } }
        viewModel.isEmailVerificationSent.observe(viewLifecycleOwner) { sent ->
            if (sent == true) {
                hideLoading()
                viewBinding.authenticationLoggedIn.text = getString(R.string.email_verification_required)
                viewBinding.authenticationLoggedIn.show()
            }
        }
        // Requests the form definition; formData delivers it to the adapter above.
        viewModel.loadFormData()
    }

    private fun onButtonClicked(formly: Formly) {
        hideKeyboard()
        // Other buttons in the form only hide the keyboard.
        if (formly.key != Formly.SIGN_UP_KEY) return
        formlyAdapter.enableValidation()
        // An invalid form moves focus to the first field in error and stops there.
        if (!formlyAdapter.isValid()) {
            formlyAdapter.moveFocusToFirstErrorView()
            return
        }
        if (!isOnline()) {
            connectionErrorDialog()
            return
        }
        // Questions are asked once: their answers stay on the view model, so a retry after a
        // failed sign-up goes straight to the captcha.
        if (confHelper.isSecurityQuestionsEnabled() && viewModel.securityQuestions == null) {
            startActivityForResult(Intent(activity, SecurityQuestionActivity::class.java).apply {
                putExtra("SECURITY_QUESTIONS_SIGN_UP", true)
            }, REQUEST_SECURITY_QUESTIONS)
        } else {
            verifyCaptchaAndSignUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled question screen does nothing; the form stays and the button can be pressed
        // again.
        if (requestCode == REQUEST_SECURITY_QUESTIONS && resultCode == Activity.RESULT_OK) {
            // A missing or wrongly typed extra gives null and sign-up still goes ahead; the next
            // press would then open the questions again.
            @Suppress("UNCHECKED_CAST")
            viewModel.securityQuestions = data?.getSerializableExtra("SECURITY_QUESTIONS_DATA") as? List<SecurityQuestionInfo>
            verifyCaptchaAndSignUp()
        }
    }

    private fun verifyCaptchaAndSignUp() {
        val siteKey = confHelper.hCaptchaSiteKey
        val activity = activity
        // With captcha off, or with no activity attached, sign-up goes ahead with no token.
        if (confHelper.isSignupCaptchaEnabled && activity != null) {
            analyticsPlatformAdapter.captchaDisplayed("signup", "", "success", "")
            HCaptchaHelper.verifyCaptcha(activity, siteKey.orEmpty(), confHelper.supportedLocaleLanguageTag, object : HCaptchaHelper.HCaptchaListener {
                override fun onSuccess(response: HCaptchaTokenResponse) = signUp(response)

                // Failure is only logged; loading was never shown, so the form stays usable for
                // another try.
                override fun onFailure(e: HCaptchaException) {
                    analyticsPlatformAdapter.captchaDisplayed("signup", "", "failure", e.message)
                }

                override fun onOpen() = Unit
            })
        } else {
            signUp(null)
        }
    }

    private fun signUp(captchaToken: HCaptchaTokenResponse?) {
        // Loading lasts until an error, the verification notice or success hides it.
        showLoading()
        viewModel.signUp(formValues, captchaToken, analyticsPlatformAdapter)
    }

    private fun updateFormlyModel(pair: Pair<Formly, out String?>) {
        // A null value is stored as empty text; the local map and the view model both get the
        // trimmed value.
        val value = pair.second?.trim() ?: ""
        formValues[pair.first.key] = value
        viewModel.updateLoginModel(Pair(pair.first, value))
    }

    private fun onSignUpSuccess(name: String?) {
        hideLoading()
        analyticsPlatformAdapter.signUp(0L, 0L, "success", null)
        viewModel.logAccessTime()
        viewBinding.recyclerViewSignUp.hide()
        viewBinding.authenticationUserName.text = name
        viewBinding.authenticationUserName.show()
        viewBinding.checkmarkSignUp.show()
        viewBinding.checkmarkSignUp.isSelected = true
        // The checkmark stays up for 1000 ms. Then the activity finishes, unless it is already
        // finishing; if it is the task root, it first starts UseTicketsActivity so the app still
        // has a screen.
        viewBinding.root.postDelayed({
            activity?.takeIf { !it.isFinishing }?.let {
                if (it.isTaskRoot) startActivity(Intent(it, UseTicketsActivity::class.java))
                it.finish()
            }
        }, 1000)
    }

    private fun showLoading() {
        formlyAdapter.setLoading(Formly.SIGN_UP_KEY, true)
    }

    private fun hideLoading() {
        formlyAdapter.setLoading(Formly.SIGN_UP_KEY, false)
    }

    override fun setUpColors() {
        viewBinding.checkmarkSignUp.setCheckMarkColor(confHelper.backgroundThemeAccentColor)
    }

    companion object {
        private const val REQUEST_SECURITY_QUESTIONS = 130

        @JvmStatic
        fun newInstance() = SignUpFragment()
    }
}
