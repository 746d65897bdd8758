/*
 * Drives the sign-in screen, covering email and password entry, social provider sign-in, biometric
 * login and the post-login multi-factor step. User input and provider callbacks all end in a call
 * to the view model's getOauthToken. The view model reports outcomes through live data that
 * observeLiveData handles. A signed-in user may first pass a biometric enrollment prompt or an MFA
 * activity, then reaches onSuccessSignIn, which plays a welcome animation and calls
 * navigateOnSuccess. The mutable loginType and autoLoginEnabled fields are shared by these paths
 * and decide which branch runs when a callback arrives.
 */
package co.tallato.authentication.signin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.appnotification.NotificationsActivity
import co.tallato.authentication.AuthenticationActivity
import co.tallato.authentication.forgot_password.ForgotPasswordFragment
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity.MFAStages
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.signin.SignInViewModel.MFALaunchData
import co.tallato.authentication.signin.binding.SignInBindingAdapter
import co.tallato.authentication.signin.binding.SignInBindingConfig
import co.tallato.authentication.signin.binding.SignInFields
import co.tallato.authentication.signin.socialsignin.SocialSignIn
import co.tallato.authentication.signin.socialsignin.SocialSignInCallbacks
import co.tallato.authentication.signin.socialsignin.SocialSignInConfig
import co.tallato.authentication.signin.socialsignin.SocialSignInFactory
import co.tallato.base.FragmentVisibilityListener
import co.tallato.biometric.BaseBiometricFragment
import co.tallato.captcha.HCaptchaHelper
import co.tallato.data.sdk.BiometricKeystore
import co.tallato.databinding.FragmentSignInBinding
import co.tallato.domain.model.common.BMError
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import co.tallato.sdk.showMaterialDialog
import co.tallato.settings.SettingsActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.transition.MoveTransition
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.addFragment
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.requestAccessibilityFocus
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode
import co.tallato.widgets.util.Util
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaTokenResponse
import javax.inject.Inject
import kotlin.text.equals
import timber.log.Timber

class SignInFragment : BaseBiometricFragment(), SocialSignInCallbacks, FragmentVisibilityListener {

    /**
     * When true, onStart opens the biometric prompt by itself. It is cleared once loading starts,
     * when MFA is launched, or while a child fragment is shown, so the prompt does not reappear on
     * return.
     */
    private var autoLoginEnabled = true
    private var socialSignInConfig: SocialSignInConfig? = null

    private var socialSignIn: SocialSignIn? = null
    /**
     * Holds native, google, facebook, apple or biometric. It is read later by the success,
     * biometric and credential-cleanup paths to choose their branch, so each entry point must set
     * it before starting a request.
     */
    private var loginType = "native"
    private var origin: String? = null
    private lateinit var binding: FragmentSignInBinding
    private lateinit var signInBindingAdapter: SignInBindingAdapter

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    var user: User? = null
    lateinit var viewModel: SignInViewModel
    lateinit var mfaActivityResultHandler: ActivityResultLauncher<Intent>

    private fun applyAnimationToFragment(fragment: Fragment): Fragment {
        fragment.sharedElementEnterTransition = MoveTransition()
        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()
        return fragment
    }

    /**
     * MFA enrollment is forced only when the feature is on and the user has enrollment status 0.
     * Any other status, or a null user, goes straight to onSuccessSignIn, which skips the welcome
     * UI for null.
     */
    internal fun checkForTwoFactorAuthAndProceed(user: User?) {
        if (confHelper.isMultiFactorAuthEnabled && user != null && user.mfaEnrollmentStatus == 0) {
            /* Handling mfa logic */
            launchTwoFactorAuth(MFALaunchData(MFAStages.ENROLLMENT))
        } else {
            onSuccessSignIn(user)
        }
    }

    /**
     * If captcha is enabled and a site key exists, the token request waits for a solved hCaptcha
     * and carries its response. Otherwise the request is sent at once with no captcha. If the
     * fragment has no activity, nothing is sent.
     */
    private fun handleCaptchaAuthentication(signInFields: SignInFields) {
        val hCaptchaSiteKey = confHelper.hCaptchaSiteKey
        if (confHelper.isSignInCaptchaEnabled && hCaptchaSiteKey != null) {
            activity?.let {
                analyticsPlatformAdapter.captchaDisplayed(
                    "signin",
                    "native",
                    "success", ""
                )
                HCaptchaHelper.verifyCaptcha(it, hCaptchaSiteKey, confHelper.supportedLocaleLanguageTag, object : HCaptchaHelper.HCaptchaListener {
                    override fun onSuccess(captchaTokenResponse: HCaptchaTokenResponse) {
                        viewModel.getOauthToken(
                            null,
                            signInFields.email,
                            signInFields.password, null, null, captchaTokenResponse, analyticsPlatformAdapter
                        )
                        Timber.w("Signin Hcaptcha", captchaTokenResponse.tokenResult)
                    }

                    override fun onFailure(captchaException: HCaptchaException) {
                        // Failures are reported to analytics, and a connection dialog is shown for
                        // error id 7 or the NETWORK_ERROR name. Exceptions raised while handling
                        // the failure are caught and printed so the callback does not crash the
                        // screen.
                        try {
                            context?.announce(getString(R.string.captcha_error_user_cancel_message))
                            analyticsPlatformAdapter.captchaDisplayed(
                                "signin", "native", "failure", captchaException.message
                            )
                            val hCaptchaError = captchaException.hCaptchaError
                            if (hCaptchaError?.errorId == 7 || hCaptchaError.name == "NETWORK_ERROR") {
                                connectionErrorDialog()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onOpen() {
                    }
                })
            }
        } else viewModel.getOauthToken(null, signInFields.email, signInFields.password, null, null, null, analyticsPlatformAdapter)
    }

    private fun handleViewClick() {
        binding.signUpButton.setOnClickListener {
            (context as AppCompatActivity).addFragment(applyAnimationToFragment(SignUpFragment.newInstance().apply { this.setFragmentVisibilityListener(this@SignInFragment) }), R.id.fragment, true)
        }

        binding.forgotPasswordButton.setOnClickListener {
            (context as AppCompatActivity).addFragment(applyAnimationToFragment(ForgotPasswordFragment.newInstance().apply { this.setFragmentVisibilityListener(this@SignInFragment) }), R.id.fragment, true)
        }

        // Each social button shows progress, records the provider in loginType, builds a provider
        // by its factory key and starts sign-in. The result comes back through onSignInSuccess,
        // onSignInError or onSignInCancelled.
        binding.googleSignInButton.setOnClickListener {
            viewModel.setProgressBarVisibility(true)
            loginType = "google"
            socialSignIn = SocialSignInFactory.build("googleplus")
            socialSignIn?.signIn(socialSignInConfig)
        }

        binding.facebookSignInButton.setOnClickListener {
            viewModel.setProgressBarVisibility(true)
            loginType = "facebook"
            socialSignIn = SocialSignInFactory.build("Facebook")
            socialSignIn?.signIn(socialSignInConfig)
        }

        binding.appleSignInButton.setOnClickListener {
            viewModel.setProgressBarVisibility(true)
            loginType = "apple"
            socialSignIn = SocialSignInFactory.build("AppleId")
            socialSignIn?.signIn(socialSignInConfig)
        }
    }

    /**
     * autoLoginEnabled is cleared first, so returning from the MFA activity does not trigger
     * biometric auto-login in onStart. The result is handled by the launcher registered in
     * onViewCreated.
     */
    private fun launchTwoFactorAuth(mfaLaunchData: MFALaunchData) {
        autoLoginEnabled = false
        activity?.let {
            MultiFactorAuthenticationActivity.getLaunchIntent(it, mfaLaunchData.purpose, mfaLaunchData.verificationKey, mfaLaunchData.mobileNumber, mfaLaunchData.userUuid).also { intent -> mfaActivityResultHandler.launch(intent) }
        }
    }

    /**
     * The argument is inverted: passing true, as toggleLoading does while loading, disables all
     * four sign-in buttons, and false enables them.
     */
    private fun makeAllButtonEnableDisable(enable: Boolean) {
        binding.appleSignInButton.isEnabled = !enable
        binding.facebookSignInButton.isEnabled = !enable
        binding.googleSignInButton.isEnabled = !enable
        binding.signInButton.isEnabled = !enable
    }

    /**
     * With a destination extra, the matching screen opens for elerts_report or
     * destination_notification, and the host finishes either way. Without one, there are three
     * cases. A task root opens UseTickets, then sets RESULT_OK and finishes. A non-root host with
     * a deep link opens UseTickets with that link, then finishes its whole affinity. A non-root
     * host without a deep link only sets RESULT_OK and finishes.
     */
    internal fun navigateOnSuccess() {
        val activity = activity
        activity?.apply {
            when {
                intent.hasExtra("destination") -> {
                    when {
                        intent.getStringExtra("destination") == "elerts_report" -> {
                            this@SignInFragment.startActivity(Intent(this, SettingsActivity::class.java).apply {
                                this.putExtra("navigationToOption", "elerts_report")
                            })
                        }
                        intent.getStringExtra("destination") == "destination_notification" -> {
                            this@SignInFragment.startActivity(Intent(this, NotificationsActivity::class.java).apply {
                                this.putExtra("INTENT_KEY_EXTRA_SHOW_HAMBURGER_MENU", true)
                            })
                        }
                    }
                    finish()
                }
                else -> {
                    // Because of short-circuit evaluation, the cast to AuthenticationActivity only
                    // happens when the host is not the task root.
                    if (isTaskRoot || (this as AuthenticationActivity).deepLinkUrl != null) {
                        this@SignInFragment.startActivity(Intent(this, UseTicketsActivity::class.java).apply {
                            putExtra("deepLinkUrl", (activity as AuthenticationActivity).deepLinkUrl)
                        })
                    }
                    if (isTaskRoot || (this as AuthenticationActivity).deepLinkUrl == null) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        finishAffinity()
                    }
                }
            }
        }
    }

    private fun observeLiveData() {

        viewModel.unreadNotificationLiveData.observe(
            viewLifecycleOwner
        ) { aVoid ->
            (activity as AuthenticationActivity?)?.onUnreadNotificationsCountChanged(aVoid)
        }

        viewModel.resendVerificationLiveData.observe(viewLifecycleOwner) {
            context?.showMaterialDialog(R.string.resend_verification_email, it, android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                TallatoSDK.logout(context)
            }
        }

        // Error code 60509 gets the verify-email alert, and every other error goes to handleError.
        // Any social session is signed out in both cases, so the next provider attempt starts
        // fresh.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { bmError ->
            bmError?.let {
                when (it.code) {
                    60509 -> showVerifyEmailAlert(it.message)
                    else -> handleError(bmError)
                }
                socialSignIn?.signOut()
            }
        }

        // This is the central success path. The user is stored so biometric callbacks can continue
        // with it later. For a native login on a device with biometrics enabled, whose stored
        // biometric email differs from this user's email (compared ignoring case), the prompt is
        // shown to enroll credentials before proceeding. Otherwise MFA checking runs directly.
        viewModel.signInSuccessLiveData.observe(viewLifecycleOwner) { user ->
            analyticsPlatformAdapter.signIn(origin, loginType, "success", "")
            this.user = user
            // If no biometric email is stored, the safe call yields null, null is not equal to
            // true, and the prompt is offered.
            val isBiometricAlreadyEnabled = biometricEmail?.equals(this.user?.email, true) == true
            if (isBiometricSupportedAndEnabled && !isBiometricAlreadyEnabled && loginType == "native") {
                // The email is saved before the prompt appears. This lets
                // onBiometricAuthenticationSuccess store credentials under this account.
                biometricEmail = this.user?.email
                showBiometricPrompt(success = { checkForTwoFactorAuthAndProceed(this.user) })
            } else checkForTwoFactorAuthAndProceed(this.user)
        }

        viewModel.emailConfirmationLiveData.observe(viewLifecycleOwner) {
            context?.showMaterialDialog(
                R.string.sign_in_cant_login,
                R.string.sign_in_email_verification_required,
                android.R.string.ok,
                R.string.resend_verification_email,
                positiveListener = { dialog: DialogInterface, _: Int -> dialog.dismiss(); TallatoSDK.logout(context) },
                negativeListener = { _, _ ->
                    viewModel.resendVerificationEmail()
                }
            )
        }

        viewModel.invalidUserNamePasswordLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showInvalidCredentialDialog()
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading -> this.toggleLoading(isLoading) }

        viewModel.mfaLaunchLiveData.observe(viewLifecycleOwner) {
            launchTwoFactorAuth(it)
        }

        // A submitted form resets loginType to native, because an earlier social attempt may have
        // left another value there. The form is then either sent through the captcha path or
        // replaced by a connection dialog when offline.
        signInBindingAdapter.signInFields.observe(viewLifecycleOwner) {
            loginType = "native"
            when {
                isOnline -> handleCaptchaAuthentication(it)
                else -> connectionErrorDialog()
            }
        }
    }

    /**
     * The pending-biometric flag, the social session and, for social logins, any stored biometric
     * data are cleared before the UI changes. This means a later biometric login cannot reuse
     * stale state.
     */
    private fun onSuccessSignIn(user: User?) {
        isBiometricLoginPending = false
        socialSignIn?.signOut()
        removePreviousBiometricCredentials()
        user?.let { mUser ->
            hideKeyboard()
            binding.signInGroup.visibility = View.GONE
            binding.appIconImageView.visibility = View.GONE
            binding.appleSignInButton.visibility = View.GONE
            binding.googleSignInButton.visibility = View.GONE
            binding.facebookSignInButton.visibility = View.GONE
            binding.signInWelcomeBackTextView.visibility = View.VISIBLE
            // The full name is shown when present, falling back to the email.
            binding.userNameTextView.text = mUser.fullName ?: mUser.email
            binding.rootLayout.announceForAccessibility(binding.signInWelcomeBackTextView.text.toString() + "  " + binding.userNameTextView.text)
            // The timing is chained: 400 ms after the welcome text, the name slides and the check
            // mark appears, then 1000 ms later navigation runs. It runs only if the activity still
            // exists and is not finishing.
            postDelay(400) {
                TransitionManager.beginDelayedTransition(binding.rootLayout)
                binding.userNameTextView.animate().translationY(binding.userNameTextView.height.toFloat()).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.userNameTextView.visibility = View.VISIBLE
                    }
                })
                binding.progressView.visibility = View.INVISIBLE
                binding.checkMarkView.visibility = View.VISIBLE
                binding.checkMarkView.isSelected = true
                postDelay(1000) {
                    activity?.let {
                        if (!it.isFinishing) {
                            navigateOnSuccess()
                        }
                    }
                }
            }
        }
        if (confHelper.isElertSdkEnabled()) {
            Util.regUserAndOrgForECUI(activity?.application!!)
        }
    }

    /**
     * Biometric data is wiped only for google, apple or facebook logins, and only when the
     * biometric popup had been displayed in this session.
     */
    private fun removePreviousBiometricCredentials() {
        if (loginType == "google" || loginType == "apple" || loginType == "facebook") {
            if (isBiometricLoginPopupDisplayed) BiometricKeystore.removeBiometricData(context)
        }
    }

    /**
     * The adapter must exist before observeLiveData, which observes its signInFields, so
     * onViewCreated calls this first.
     */
    private fun setBindingAdapterData() {
        signInBindingAdapter = SignInBindingAdapter()
        binding.model = signInBindingAdapter
        binding.config = getSignInBindingConfig()
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * The fragment acts as both the provider's host and its callback, so provider results come
     * back into this class.
     */
    private fun setSocialConfig() {
        socialSignInConfig = SocialSignInConfig().apply {
            activity = this@SignInFragment
            callback = this@SignInFragment
        }
    }

    private fun setupAccessibility() {
        setCursorForEditTextInAccessibilityMode(context,
            mutableListOf(
                binding.emailEditText,
                binding.passwordEditText
            )
        )
    }

    /**
     * The failure is logged to analytics with the wrong-credentials text even when the dialog
     * shown is the offline one.
     */
    private fun showInvalidCredentialDialog() {
        analyticsPlatformAdapter.signIn(origin, loginType, "failure", getString(R.string.sign_in_popup_wrong_credentials))
        when {
            isOnline -> {
                showDefaultErrorDialog(
                    title = getString(R.string.sign_in_cant_login),
                    message = getString(R.string.sign_in_popup_wrong_credentials),
                )
            }
            else -> {
                connectionErrorDialog()
            }
        }
    }

    private fun showVerifyEmailAlert(message: String?) {
        context?.showMaterialDialog(R.string.sign_up_verify_email_alert_title, message, R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * Starting to load also turns off auto-login and announces the loading state to accessibility
     * services. The keyboard is hidden and the progress change animates in both directions.
     */
    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            autoLoginEnabled = false
            binding.progressView.announceForAccessibility(getString(R.string.loading))
        }
        makeAllButtonEnableDisable(isLoading)
        hideKeyboard()
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        binding.progressView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun viewDecoration() {
        binding.signUpButton.paint?.isUnderlineText = true
        binding.forgotPasswordButton.paint?.isUnderlineText = true
    }

    /**
     * The logo flag comes from confHelper, and the social provider list comes from the app
     * configuration. The list may be null when the nested configuration is missing.
     */
    fun getSignInBindingConfig() = SignInBindingConfig(
        confHelper.isSignInLogoVisible(),
        CustomerMobileApp.getConf()?.clients?.customerMobile?.socialSignInList
    )

    /**
     * Code 50000 during a pending biometric login shows the expired-login dialog and deletes the
     * stored biometric data, so the next login must use typed credentials. Every other error goes
     * to the base class handler.
     */
    override fun handleError(bmError: BMError) {
        if (bmError.code == 50000 && isBiometricLoginPending) {
            showDefaultErrorDialog(
                title = getString(R.string.login_expired_biometric_dialog_title),
                message = getString(R.string.login_expired_biometric_dialog_body)
            )
            BiometricKeystore.removeBiometricData(context)
        } else {
            super.handleError(bmError)
        }
    }

    /**
     * loginType is set before delegating, so onBiometricAuthenticationSuccess takes the
     * decrypt-and-sign-in branch.
     */
    override fun initiateBiometricLogin() {
        loginType = "biometric"
        super.initiateBiometricLogin()
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The social provider sees the result first, which handles providers that finish through
        // an activity result. The base class handles it afterwards.
        socialSignIn?.activityResult(requestCode, resultCode, data, socialSignInConfig)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hideKeyboard()
    }

    /**
     * The error is handled only when it happens on the native enrollment prompt after a successful
     * sign-in. Login then continues without biometrics and any partly stored biometric data is
     * removed.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        viewModel.setProgressBarVisibility(false)
        if (isBiometricLoginPending && user != null && loginType == "native") {
            checkForTwoFactorAuthAndProceed(user)
            BiometricKeystore.removeBiometricData(context)
        }
    }

    /**
     * In native mode the typed credentials are saved under the biometric key, then MFA checking
     * runs. In biometric mode the stored credentials are decrypted and sent as a fresh token
     * request. Any other login type is ignored.
     */
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        if (loginType == "native") saveCredentialsAndPerformAction(result, signInBindingAdapter.getFormattedLoginCredential()) { checkForTwoFactorAuthAndProceed(user) }
        else if (loginType == "biometric") {
            isBiometricLoginPending = true
            decryptCredentialAndPerformAction(result) { username, password ->
                viewModel.setProgressBarVisibility(true)
                viewModel.getOauthToken(null, username, password, null, null, null, analyticsPlatformAdapter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only returns the view model instance from the app component and throws for
        // any other class, so this fragment can only ask for SignInViewModel.
        val mainComponent = CustomerMobileApp.appComponent
        val signInViewModel = mainComponent.signInViewModel
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    SignInViewModel::class.java -> signInViewModel as T
                    else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        }

        viewModel = ViewModelProvider(this, factory).get(SignInViewModel::class.java)
        viewModel.logAccessTime()

        // The rating popup is shown at most once per flag setting, because the flag is reset right
        // after the first display.
        if (CustomerMobileApp.getIsRatingPopUPRequired() == true) {
            activity?.let { activity ->
                RatingAndFeedBackHelper(activity).showRatingPopUP()
            }
            CustomerMobileApp.setRatingPopUpRequired(false)
        }
        // Bundle.getString with a default returns settings when the key is absent or holds null.
        // The origin stays null only when the fragment has no arguments.
        origin = arguments?.getString("origin", "settings")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Live data is cleared on pause, then notifications are reloaded on resume.
        viewModel.clearLiveData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadNotification()
    }

    override fun onSignInCancelled() {
        viewModel.setProgressBarVisibility(false)
    }

    /**
     * The provider's message is shown when online, with a generic text when it is null. Offline,
     * the connection dialog takes its place.
     */
    override fun onSignInError(provider: String?, message: String?, code: String?) {
        viewModel.setProgressBarVisibility(false)
        when {
            isOnline -> showDefaultErrorDialog(
                message = message ?: getString(R.string.something_went_wrong)
            )

            else -> {
                connectionErrorDialog()
            }
        }
    }

    /**
     * No password or captcha is sent. The token exchange relies on the provider's access token, ID
     * token and name instead.
     */
    override fun onSignInSuccess(provider: String?, email: String?, accessToken: String?, idToken: String?) {
        viewModel.getOauthToken(accessToken, email, null, idToken, provider, null, analyticsPlatformAdapter)
    }

    override fun onStart() {
        super.onStart()
        // Auto-login needs three things: auto-login still enabled, a stored biometric email, and
        // biometric support. The displayed flag set here later lets
        // removePreviousBiometricCredentials act.
        if (autoLoginEnabled && !biometricEmail.isNullOrEmpty() && isBiometricSupportedAndEnabled) {
            isBiometricLoginPopupDisplayed = true
            initiateBiometricLogin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init primary view
        setBindingAdapterData()
        analyticsPlatformAdapter.signInScreenDisplayed()
        setSocialConfig()
        observeLiveData()
        viewDecoration()
        handleViewClick()
        setupAccessibility()
        // The launcher is registered here, before the fragment is started, and used later by
        // launchTwoFactorAuth.
        mfaActivityResultHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when {
                /**
                 * try to post sign in
                 * case 1 : when mfa is enabled after enrollment
                 */

                it.data?.getIntExtra("launchPurpose", MFAStages.ENROLLMENT.code) == MFAStages.ENROLLMENT.code -> {
                    onSuccessSignIn(TallatoSDK.SDKUtility.getUserInfo())
                }
                it.resultCode == Activity.RESULT_OK -> {
                    // The MFA token is handed to the view model's signIn with the value 1 to
                    // finish authentication. A result with RESULT_OK but no token does nothing.
                    it?.data?.getStringExtra("auth_token")?.let { mfaToken ->
                        // submit mfa token to get the auth code
                        viewModel.signIn(mfaToken, 1)
                    }
                }
                else -> {
                    toggleLoading(false)
                }
            }
        }

        // Show elerts alert if SignInFragment is displayed from Elerts menu option
        val hasToShowElertsAlert = activity != null && activity?.intent?.hasExtra("destination") == true &&
                activity?.intent?.getStringExtra("destination") == "elerts_report"

        if (hasToShowElertsAlert) {
            val alertTitle: String = getString(R.string.sign_in_elerts_alert_title)
            val alertMessage: String = getString(R.string.sign_in_elerts_alert_message)
            val alertPositiveBtnText: String = getString(R.string.ok)
            showDialog(alertTitle, alertMessage, alertPositiveBtnText)
        }

        // Focus moves to the email field after one second.
        view.postDelayed(
            {
                binding.emailInputLayout.requestFocus()
                binding.emailInputLayout.requestAccessibilityFocus()
            },
            1000
        )
        binding.appIconImageView.contentDescription = confHelper.getAppName() + getString(R.string.buy_tickets_logo_voonly)
    }

    companion object {

        /**
         * Origin is always stored, even as null. Destination is added only when non-null, so
         * hasExtra checks are not fooled by a null value.
         */
        fun newInstance(origin: String?, destination: String?) = SignInFragment().apply {
            arguments = Bundle().apply {
                putString("origin", origin)
                destination?.let {
                    putString("destination", destination)
                }
            }
        }
    }

    /**
     * While a child fragment such as sign-up or forgot-password is visible, auto-login is paused.
     * The sign-in views are also hidden from accessibility so screen readers only reach the child.
     */
    override fun onVisibilityChange(isVisible: Boolean) {
        autoLoginEnabled = !isVisible
        binding.root.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
