/*
 * Shows and saves the signed-in user's profile form. Once the view exists, the form definition is
 * loaded from the view model and filled from the fetched profile. Field edits arrive through Rx
 * streams from FormlyAdapter and collect in formValues. Pressing "update" validates the form and
 * checks connectivity. If the email changed, a confirmation dialog comes first, and an hCaptcha
 * step runs when configured. The update result is then observed, the user is saved locally and a
 * success animation runs before the activity finishes. The adapter must be built in onViewCreated
 * before loadFormly or any loading toggle runs, because formlyAdapter is lateinit.
 */
package co.tallato.authentication.account_management

import android.os.Bundle
import android.transition.TransitionManager
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.authentication.delete_account.InitDeleteAccountFragment
import co.tallato.base.BaseMvvmFragment
import co.tallato.captcha.HCaptchaHelper
import co.tallato.databinding.FragmentAccountManagementBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.UserInfoDatabaseManager
import co.tallato.sdk.model.common.User
import co.tallato.sdk.showMaterialDialog
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.replaceFragment
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaTokenResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AccountManagementFragment : BaseMvvmFragment() {

    @Inject
    lateinit var accountManagementViewModel: AccountManagementViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Last profile user received from the server. The email typed into the form is compared
     * against this value's email.
     */
    private var user: User? = null
    /**
     * Set only by the text-change handler, and only while requiresEmailVerification is true. When
     * set, an update first shows the verification dialog, and the user is logged out after
     * success.
     */
    private var emailChanged = false
    /**
     * Created in onViewCreated. hideLoading, showLoading and loadFormly all throw if they run
     * before that.
     */
    private lateinit var formlyAdapter: FormlyAdapter

    private var _binding: FragmentAccountManagementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window fails on
     * the !! check.
     */
    private val binding get() = _binding!!

    /**
     * Keyed by form field key and filled only by the text-change and dropdown handlers. The whole
     * map is sent on update, in insertion order.
     */
    private val formValues: HashMap<String, Any> = LinkedHashMap()
    /**
     * Starts false and is overwritten only by a non-null value from the profile's
     * organizationDetails.
     */
    private var requiresEmailVerification: Boolean? = false
    private val subscriptions = CompositeSubscription()

    /**
     * The "update" key targets the update button's loading state in the adapter.
     */
    private fun hideLoading() {
        formlyAdapter.setLoading("update", false)
    }

    /**
     * Suspends while the form definition is fetched. startPostponedEnterTransition is posted to
     * the list so it runs after the list has been laid out, releasing the postpone from onCreate.
     * The profile is observed only after the form exists, so its values have fields to fill.
     */
    private suspend fun loadFormly() {
        accountManagementViewModel.apply {
            formlyAdapter.setFormlyList(getFormly())
            binding.accountManagementList.post { startPostponedEnterTransition() }
            getUser().observe(viewLifecycleOwner) { onGetUserResult(it) }
        }
    }

    /**
     * Each button reports its form key. The key alone picks the action.
     */
    private fun onButtonClicked(formly: Formly) {
        hideKeyboard()
        when (formly.key) {
            "init_delete_account" -> (activity as AuthenticationActivity).replaceFragment(
                    InitDeleteAccountFragment.newInstance(),
                    R.id.fragment,
                    true)
            "delete_account" -> {
            }
            "update" -> {
                // Validation is switched on only when update is pressed, so the fields are checked
                // here rather than while the user types.
                formlyAdapter.enableValidation()
                if (formlyAdapter.isValid()) {
                    if (isOnline) {
                        if (emailChanged) {
                            showVerifyEmailDialog()
                        } else {
                            updateUser()
                        }
                    } else {
                        // Calls the override further down, which swaps the screen to the
                        // empty-state error instead of showing a dialog.
                        connectionErrorDialog()

                    }
                }
            }
        }
    }

    /**
     * Every emission clears the button spinner first, and a Loading emission switches it back on.
     * A null result does nothing beyond clearing it.
     */
    private fun onGetUserResult(result: Result<UserProfileData?>?) {
        hideLoading()
        result?.let {
            Timber.tag("AccountManagement").d("OnGetUserResult : ${Thread.currentThread().name}")
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // Hides the success views in case an earlier update revealed them.
                    binding.emptyStateLayout.showContent()
                    binding.accountManagementSuccess.visibility = View.GONE
                    binding.checkmark.visibility = View.GONE
                    UserInfoDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken())
                        .saveUser(result.data?.user, context, TallatoSDK.SDKUtility.getAuthToken())
                    updateUserDetails(result.data)
                    analyticsPlatformAdapter.profileLoadingCompleted("success", "")
                }
                is Result.Failure -> {
                    // Only the first error is shown and logged. first() needs the error list to be
                    // non-empty.
                    val bmError = result.bmError.first() as BMError
                    handleError(bmError = bmError)
                    analyticsPlatformAdapter.profileLoadingCompleted("failure", bmError.message)
                }
            }
        }
    }

    /**
     * The captcha response is null when the update went out without hCaptcha. In that case, both
     * the markUsed step and the captcha analytics are skipped.
     */
    private fun onUpdateUserResult(result: Result<UserProfileData?>?, captchaResponse: HCaptchaTokenResponse?) {
        hideLoading()
        result?.let {
            when (result) {
                is Result.Loading -> showLoading()
                is Result.Success -> {
                    // The token is marked used once the server answers, on success and on failure
                    // alike.
                    captchaResponse?.apply {
                        markUsed()
                        analyticsPlatformAdapter.captchaVerification("update_profile", "", "success", "")
                    }
                    if (confHelper.isElertSdkEnabled()) {
                        Util.userUpdate(this?.activity?.application, result.data?.user)
                    }

                    // Saves the returned user with the current auth token, as the load path does.
                    UserInfoDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken())
                            .saveUser(result.data?.user, context, TallatoSDK.SDKUtility.getAuthToken())
                    updateUserSuccessful()
                    analyticsPlatformAdapter.profileUpdated("success", "")
                }
                is Result.Failure -> {
                    val bmError = result.bmError.first() as BMError
                    handleError(bmError = bmError)
                    captchaResponse?.apply {
                        markUsed()
                        analyticsPlatformAdapter.captchaVerification("update_profile", "", "failure", bmError.message)

                    }
                    analyticsPlatformAdapter.profileUpdated("failure", bmError.message)
                }
            }
        }
    }

    /**
     * Hides the keyboard so the spinner on the update button stays visible.
     */
    private fun showLoading() {
        hideKeyboard()
        formlyAdapter.setLoading("update", true)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Only the positive button goes on to
     * updateUser, and cancel leaves the form as it is.
     */
    private fun showVerifyEmailDialog() {
        activity?.showMaterialDialog(title = getString(R.string.email_verification_required),
            message = getString(R.string.msg_email_verification_profile_change),
            positiveText = android.R.string.ok,
            negativeText = R.string.popup_cancel,
            cancelable = false,
            positiveListener = { dialog, _ ->
            dialog.dismiss()
            updateUser()
        }, negativeListener = { dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * A null value becomes an empty string and is trimmed. For example, " Ann " is stored as "Ann"
     * under the field's key, replacing any earlier value.
     */
    private fun updateFormlyModel(pair: Pair<Formly, out String?>) {
        formValues[pair.first.key] = pair.second.orEmpty().trim()
    }

    /**
     * The captcha runs only if the config enables it and provides a site key. Otherwise the form
     * values are sent straight away with no token.
     */
    private fun updateUser() {
        val hCaptchaSiteKey = confHelper.hCaptchaSiteKey
        if (confHelper.isUpdateProfileCaptchaEnabled && hCaptchaSiteKey != null) {
            activity?.apply {
                analyticsPlatformAdapter.captchaDisplayed("update_profile", "", "success", "")
                HCaptchaHelper.verifyCaptcha(this, hCaptchaSiteKey, confHelper.supportedLocaleLanguageTag, object : HCaptchaHelper.HCaptchaListener {
                    override fun onOpen() {

                    }

                    // Every failure is announced through accessibility. Only some errors also lead
                    // to the connection error screen.
                    override fun onFailure(captchaException: HCaptchaException) {
                        context?.announce(getString(R.string.captcha_error_user_cancel_message))
                        analyticsPlatformAdapter.captchaDisplayed("update_profile", "", "failure", captchaException.message)
                        if (captchaException.hCaptchaError != null) {
                            val errorId = captchaException.hCaptchaError!!.errorId
                            // Error id 7 shows the connection error and stops handling there.
                            if (errorId == 7) {
                                connectionErrorDialog()
                                return
                            }
                        }

                        // A failure whose error name is NETWORK_ERROR also shows the connection
                        // error. Any other failure only produces the announcement above.
                        if (captchaException.hCaptchaError!!.name == "NETWORK_ERROR") {
                            connectionErrorDialog()
                        }
                    }

                    // The update is sent only after a token is received. The same token goes with
                    // the request and to the result handler so it can be marked used.
                    override fun onSuccess(captchaTokenResponse: HCaptchaTokenResponse) {
                        accountManagementViewModel.updateUser(formValues, captchaTokenResponse).observe(viewLifecycleOwner) { onUpdateUserResult(it, captchaTokenResponse) }
                        Timber.w("Change password Hcaptcha", captchaTokenResponse.tokenResult)
                    }
                })

            }
        } else {
            accountManagementViewModel.updateUser(formValues, null).observe(viewLifecycleOwner) { onUpdateUserResult(it, null) }

        }
    }

    /**
     * Inside the organizationDetails block, the bare requiresEmailVerification refers to that
     * object's property. The fragment's field is therefore written through
     * this@AccountManagementFragment, and only when the value is non-null.
     */
    private fun updateUserDetails(result: UserProfileData?) {
        result?.apply {
            organizationDetails?.apply {
                val required = requiresEmailVerification
                if (required != null) {
                    this@AccountManagementFragment.requiresEmailVerification = required
                }
            }
            // Kept as the baseline for the email-change check in the text stream.
            this@AccountManagementFragment.user = result.user
            this@AccountManagementFragment.user?.apply {
                formlyAdapter.setValue("first_name", firstName)
                formlyAdapter.setValue("last_name", lastName)
                formlyAdapter.setValue("email", email)
                formlyAdapter.setValue("username", username)
                // Both the "phone" and "mobile" fields are filled from the same mobile value.
                formlyAdapter.setValue("phone", mobile)
                formlyAdapter.setValue("mobile", mobile)

                formlyAdapter.setValue("company_name", this.companyName)
                formlyAdapter.setValue("occupation", occupation)
                formlyAdapter.setValue("date_of_birth", dateOfBirth)
                formlyAdapter.setValue("race", race)
                formlyAdapter.setValue("gender", gender)


                // Only the first address fills the form. Its null parts become empty strings.
                addresses?.firstOrNull()?.let {
                    formlyAdapter.setValue("address_line1", it.addressLine1
                            ?: "")
                    formlyAdapter.setValue("address_line2", it.addressLine2
                            ?: "")
                    formlyAdapter.setValue("postal_code", it.postalCode
                            ?: "")
                    formlyAdapter.setValue("city", it.city
                            ?: "")
                    formlyAdapter.setValue("state", it.state
                            ?: "")
                    formlyAdapter.setValue("country", it.country
                            ?: "")
                }
            }
        }
    }

    /**
     * The list is hidden and the container centered right after the first transition begins, so
     * that 300 ms transition animates the collapse. When it ends, a second 300 ms transition
     * reveals the message and checkmark. When that ends, the checkmark is selected and, 400 ms
     * later, the activity finishes, about one second in all. Each stage checks activity first, so
     * nothing runs once the fragment is detached.
     */
    private fun updateUserSuccessful() {
        TransitionManager.beginDelayedTransition(binding.scrollView, SuperAutoTransition().apply {
            duration = 300L
            interpolator = LinearOutSlowInInterpolator()
            doOnEnd {
                if (activity != null) {
                    TransitionManager.beginDelayedTransition(binding.scrollView, SuperAutoTransition().apply {
                        duration = 300L
                        doOnEnd {
                            binding.checkmark.isSelected = true
                            binding.checkmark.postDelayed({
                                if (activity != null) {
                                    if (emailChanged) {
                                        // A changed email ends the session before the screen
                                        // closes.
                                        TallatoSDK.logout(context)
                                    }
                                    if (activity?.isFinishing == false) {
                                        activity?.finish()
                                    }
                                }
                            }, 400L)
                        }
                    })
                    // The visibility changes on the next lines come after beginDelayedTransition,
                    // so the transition animates them in.
                    view?.announceForAccessibility(binding.accountManagementSuccess.text)
                    binding.accountManagementSuccess.visibility = View.VISIBLE
                    binding.checkmark.visibility = View.VISIBLE
                }
            }
        })
        binding.accountManagementList.visibility = View.GONE
        binding.listContainer.gravity = Gravity.CENTER
    }

    /**
     * All parameters are ignored. The error shows inside the screen's empty-state layout, and
     * retry shows loading before rerunning loadFormly in the view's lifecycle scope.
     */
    override fun connectionErrorDialog(
            errorCode: Int,
            cancelable: Boolean,
            errorTitle: Int,
            showCancel: Boolean,
            positiveAction: () -> Unit,
            negativeAction: () -> Unit
    ) {
        binding.emptyStateLayout.showError(
                R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.emptyStateLayout.showLoading()
                loadFormly()
            }
        }
    }

    /**
     * The postponed enter transition is started again in loadFormly once the list has been laid
     * out. setHasOptionsMenu lets onPrepareOptionsMenu clear the menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        postponeEnterTransition()
    }

    /**
     * The view is not attached here, because the container attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAccountManagementBinding.inflate(inflater, container, false)
        (activity as? AuthenticationActivity)?.apply {
            supportActionBar?.title = getString(R.string.settings_your_profile)
            enableOrDisableDrawerHack(true)
        }
        return binding.root
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * Order matters here. The adapter and its subscriptions are set up before loadFormly runs, so
     * the form and the profile land in an adapter that is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.accountManagementList.layoutManager = LinearLayoutManager(context)
        formlyAdapter = FormlyAdapter(binding.accountManagementList, fragmentManager)

        subscriptions.add(formlyAdapter
                .buttonClicks()
                .subscribe { onButtonClicked(it) })

        subscriptions.add(formlyAdapter
                .textChanges()
                .subscribe {
                    if (requiresEmailVerification == true) {
                        // check if the email address has changed
                        if (it.first.key == "email") emailChanged = user?.email != it.second.trim()
                    }

                    updateFormlyModel(it)
                })

        // Dropdown picks update the model without the email check.
        subscriptions.add(formlyAdapter.dropdownSelects().subscribe { updateFormlyModel(it) })

        // Sets the checkmark line width to 2 dp converted to pixels.
        binding.checkmark.setMaterialWidth(Util.dpToPx(2.0).toFloat())

        binding.accountManagementList.adapter = formlyAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            loadFormly()
        }
        binding.checkmark.setCheckMarkColor(confHelper.backgroundThemeAccentColor)
    }

    companion object {
        fun newInstance(): AccountManagementFragment = AccountManagementFragment()
    }
}
