package co.tallato.authentication.mfa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseActivity
import co.tallato.sam.R
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.replaceFragment
import timber.log.Timber

/**
 * Activity class that acts as Host for MFA flow.
 *
 */
class MultiFactorAuthenticationActivity : BaseActivity() {

    lateinit var viewModel: MultiFactorAuthenticationViewModel
    lateinit var closeButton: ImageView
    lateinit var titleText: TextView

    lateinit var emptyStateLayout: EmptyStateLayout
    /**
     *  TO track the user journey through the MFA flow.
     * @param code Corresponds to the specific MFA stage.
     */
    enum class MFAStages(val code: Int) {
        /**
         * CLOSE and BACK share code 5, so fromInt(5) always resolves to CLOSE, the first match in
         * declaration order. BACK is only reached by posting the enum value directly.
         */
        ENROLLMENT(1), TYPE_SELECTION(2), VERIFICATION(3), STATUS(4), CLOSE(5), BACK(5);

        companion object {
            /**
             * Returns the MFAStage instance which corresponds to the [code] passed.
             * @param code
             */
            fun fromInt(code: Int) = values().first { it.code == code }
        }
    }

    companion object {
        /**
         * Returns the Intent to start MultiFactorAuthenticationActivity.
         * It accepts MFA flow's [mfaPurpose] and other additional information necessary to start the flow correctly.
         * @param activity Depending on the purpose, the current activity could be of different types.
         * @param mfaPurpose Reason to start MFA flow.
         * @param verificationKey Key used to verify the user.
         * @param mobileNumber Needed for the display of the mobile number
         * @param userUuid UUID of the user.
         *
         */
        fun getLaunchIntent(
                activity: FragmentActivity,
                mfaPurpose: MFAStages,
                verificationKey: String = "",
                mobileNumber: String = "",
                userUuid: String = ""
        ): Intent {
            val intent = Intent(activity, MultiFactorAuthenticationActivity::class.java)
            intent.putExtra("launchPurpose", mfaPurpose.code)
            // The verification key is sent under the name "verificationCode", and onCreate reads
            // it back under that name.
            intent.putExtra("verificationCode", verificationKey)
            intent.putExtra("mobileNumber", mobileNumber)
            intent.putExtra("userUuid", userUuid)
            return intent
        }
    }

    /**
     * To allow the users to go back in the MFA flow or close the MFA flow entirely.
     */
    override fun onBackPressed() {
        // With no back stack entries the activity's default back behaviour runs and closes the
        // flow. Otherwise only the current MFA step is removed.
        when (supportFragmentManager.backStackEntryCount) {
            0 -> {
                super.onBackPressed()
            }
            else -> {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multi_factor_authentication)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.orgHeaderBackgroundColor)

        // Find views
        emptyStateLayout = findViewById(R.id.emptyStateLayout)
        closeButton = findViewById(R.id.closeButton)
        titleText = findViewById(R.id.titleText)

        // An optional "title" extra overrides the default two-factor title. getLaunchIntent never
        // sets it.
        titleText.text = intent?.extras?.getString("title")
                ?: getString(R.string.two_factor_auth_title)

        closeButton.setOnClickListener {
            // This runs only on a click, after onCreate has assigned viewModel. postValue lets the
            // observer below handle CLOSE like any other stage.
            viewModel.navigationState.postValue(MFAStages.CLOSE)
        }

        // Injection must come before the factory, which asks appComponent for the view model.
        CustomerMobileApp.appComponent.inject(this)

        // The custom factory can build only MultiFactorAuthenticationViewModel and throws for any
        // other class. Getting it through ViewModelProvider keeps the same instance across
        // configuration changes.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == MultiFactorAuthenticationViewModel::class.java) {
                    return CustomerMobileApp.appComponent.multiFactorAuthenticationViewModel as T
                } else {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        }).get(MultiFactorAuthenticationViewModel::class.java)

        // Consuming the info passed from the previous screen
        viewModel.verificationKey = intent?.getStringExtra("verificationCode") ?: ""
        viewModel.mobileNumber = intent?.getStringExtra("mobileNumber") ?: ""
        viewModel.userUuid = intent?.getStringExtra("userUuid") ?: ""
        viewModel.navigationState.observe(this, Observer { mfaStage ->
            when (mfaStage) {
                MFAStages.CLOSE -> {
                    // The result depends on why the flow was launched, not on the screen showing
                    // when it closed. Other purposes finish without setting a result, so the
                    // caller receives RESULT_CANCELED with no data.
                    when (viewModel.launchPurpose) {
                        MFAStages.VERIFICATION -> {
                            // An exit state of 1 counts as success. For verification, only that
                            // path returns "auth_token".
                            if (viewModel.exitState == 1) {
                                val resultIntent = Intent()
                                resultIntent.putExtra("launchPurpose", MFAStages.VERIFICATION.code)
                                resultIntent.putExtra("auth_token", viewModel.authToken)
                                setResult(Activity.RESULT_OK, resultIntent)
                            } else {
                                setResult(Activity.RESULT_CANCELED)
                            }
                        }
                        MFAStages.ENROLLMENT -> {
                            if (viewModel.exitState == 1) {
                                val resultIntent = Intent()
                                resultIntent.putExtra("launchPurpose", MFAStages.ENROLLMENT.code)
                                setResult(Activity.RESULT_OK, resultIntent)
                            } else {
                                // A cancelled enrollment still returns "launchPurpose", so the
                                // caller can tell which flow ended.
                                val resultIntent = Intent()
                                resultIntent.putExtra("launchPurpose", MFAStages.ENROLLMENT.code)
                                setResult(Activity.RESULT_CANCELED, resultIntent)
                            }
                        }
                        else -> Timber.d("UnImplemented else block: MFA stages")
                    }
                    finish()
                }
                MFAStages.BACK -> {
                    supportFragmentManager.popBackStack()
                }
                else -> {
                    val fragment = when (mfaStage) {
                        MFAStages.VERIFICATION -> {
                            MFAVerificationFragment.newInstance()
                        }
                        MFAStages.ENROLLMENT -> {
                            MFAEnrollmentFragment.newInstance()
                        }
                        MFAStages.TYPE_SELECTION -> {
                            MFATypeSelectionFragment.newInstance()
                        }
                        else -> MFAStatusFragment.newInstance()
                    }
                    replaceFragment(fragment, R.id.container,
                            isAddInBackStack = when (mfaStage) {
                                // A stage equal to the launch purpose is the flow's first screen,
                                // so it is kept off the back stack; pressing back from it then
                                // closes the activity instead of leaving an empty container.
                                viewModel.launchPurpose -> false
                                // STATUS is the end of the flow and is not added to the back stack
                                // either, so back from it does not return to the step that led
                                // there.
                                MFAStages.STATUS -> false
                                else -> true
                            })
                }
            }
        })

        viewModel.displayState.observe(this, Observer { displayState ->
            when (displayState) {
                MultiFactorAuthenticationViewModel.DisplayState.GETTING_CONFIG -> {
                    emptyStateLayout.showLoading(
                            R.drawable.locked_material,
                            getString(R.string.loading)
                    )
                }
                else -> emptyStateLayout.showContent()
            }
        })

        // The flow starts only from this callback, so no fragment is shown until the configuration
        // has been fetched.
        viewModel.getConfigStatus.observe(this, Observer {
            emptyStateLayout.showContent()

            // A step that is already showing (for example after a configuration change) keeps
            // the flow where it is.
            if (supportFragmentManager.findFragmentById(R.id.container) != null) return@Observer

            // Start the MFA flow after the configurations have been fetched.
            val navStage = viewModel.navigationState

            // The flow is invoked in different states of the MFA operation such as enrollment, status view etc.,
            val launchPurpose = intent?.getIntExtra("launchPurpose", MFAStages.STATUS.code)
                    ?: MFAStages.STATUS.code
            // An intent without "launchPurpose" falls back to STATUS (4), which opens the status
            // screen.
            val fromInt = MFAStages.fromInt(launchPurpose)

            // The purpose is stored before the stage is posted, because the navigation observer
            // reads it to set the back stack flag and to choose the result on close.
            viewModel.launchPurpose = fromInt
            navStage.postValue(fromInt)

        })

        // getContentIfNotHandled returns null once the event has been consumed, so an error is not
        // shown again when the observer re-attaches.
        viewModel.errorData.observe(this, Observer { event ->
            val error = event.getContentIfNotHandled()
            if (error != null) {
                emptyStateLayout.showError(R.drawable.error_material,
                        R.string.popup_error,
                        error.message)
            }
        })
        // Get the MFA config; the flow starts once it has been fetched.
        viewModel.getMFAConfig()
    }
}
