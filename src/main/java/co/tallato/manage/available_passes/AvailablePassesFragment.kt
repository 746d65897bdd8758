/*
 * Shows the fares of one fare medium taken from the host activity's "fare_media" extra, and lets
 * the user activate a pass through a deep link. onViewCreated binds the medium's nickname and
 * printed number. It then gets the view model through a factory that returns the app component's
 * instance, requests fares by the medium's uuid and registers the LiveData observers. Those
 * observers drive the empty-state layout, the fares list, error dialogs, analytics and
 * accessibility focus. Tapping a fare leads to a warning if the pass has expired, or otherwise to
 * a confirmation; a successful activation opens the stored deep link and reloads the fares.
 */
package co.tallato.manage.available_passes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentAvailablePassesBinding
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.manage.FaresAdapter
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.showMaterialDialog

import javax.inject.Inject

class AvailablePassesFragment : BaseMvvmFragment() {
    /**
     * Assigned in onViewCreated, and only when the intent carries a fare medium.
     */
    lateinit var viewModel: AvailablePassesViewModel

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    /**
     * Kept so showErrorDialog can dismiss the previous dialog before showing a new one.
     */
    private var errorDialog: AlertDialog? = null
    private var fareMedium: FareMedium? = null
    /**
     * Set by onClick before the confirmation dialog, and read later when activation success
     * arrives.
     */
    private var deepLinkUrl: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentAvailablePassesBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Fills analyticsPlatformAdapter from the app component; it must run before any observer uses
     * it.
     */
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAvailablePassesBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "fare_media" extra, nothing is bound, viewModel is never assigned and no
        // observers are registered.
        activity?.let {
            it.intent?.let { intent ->
                intent.getParcelableExtra<FareMedium>("fare_media")?.let {
                    fareMedium = it
                    requireBinding.textViewFareMediaNickname.text = fareMedium?.nickname
                    requireBinding.idTextView.text =
                        String.format(requireBinding.idTextView.context.getString(R.string.fare_medium_id), fareMedium?.printedCardNumber)
                    // The factory hands out the injected view model instance
                    val availablePassViewModel = CustomerMobileApp.appComponent.availablePassViewModel
                    // The owner is the fragment, so ViewModelProvider calls the factory only when
                    // it has no stored instance, and it returns the cached one after that.
                    viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {

                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            // Rejects any other class, so the cast on return is reached only for
                            // AvailablePassesViewModel.
                            if (modelClass != AvailablePassesViewModel::class.java) {
                                throw IllegalArgumentException("Unexpected argument: $modelClass")
                            }
                            return availablePassViewModel as T
                        }
                    }).get(AvailablePassesViewModel::class.java)
                    // With no uuid, no fares are requested, but the observers are still registered
                    // below.
                    fareMedium?.uuid?.let { fareMediumId ->
                        viewModel.getFares(fareMediumId)
                    }
                    // LiveData hands its latest value to a newly active observer, so a result
                    // posted before this call is still rendered.
                    observeViewModelLiveData()
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is detached, or when no deep link was stored by onClick.
     */
    private fun launchDeepLinkIntent() {
        activity ?: return

        deepLinkUrl?.let {
            launchRedirectIntent(it)
        }
    }

    /**
     * Opens the URL in a Custom Tab that shows the page title and a primary-colored toolbar.
     * NO_HISTORY keeps the tab out of the back stack. Any exception from building or launching is
     * printed and swallowed, so a failure leaves the user on this screen.
     */
    private fun launchRedirectIntent(url: String) {
        try {
            activity?.let {
                val uri = Uri.parse(url)
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .setToolbarColor(ContextCompat.getColor(it, R.color.colorPrimary))
                    .build().apply {
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    }

                customTabsIntent.launchUrl(it, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeAccessibilityLiveData() {
        // Every emission schedules its own 5000 ms task; the activity check skips the focus change
        // if the fragment has been detached by then.
        viewModel.accessibilityLiveData.observe(viewLifecycleOwner) {
            // Moves accessibility focus to the empty state view after a delay
            requireBinding.emptyStateLayout?.postDelayed({
                activity?.let {
                    requireBinding.emptyStateLayout?.isFocusable = true
                    requireBinding.emptyStateLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }}, 5000)
        }
    }

    private fun observeActivationErrorLiveData() {
        // A null event is ignored; passing true makes dismissing the dialog reload the fares.
        viewModel.activationErrorLiveData.observe(viewLifecycleOwner) { event ->
            event?.let {
                showErrorDialog(it.message, true)
            }
        }
    }

    private fun observeAnalyticsLiveData() {
        // Forwards both members of the emitted pair to the analytics adapter as the loaded-passes
        // event.
        viewModel.analyticsStatusMessageLiveData.observe(viewLifecycleOwner, Observer { result ->
            with(result) { analyticsPlatformAdapter.availablePassesLoaded(first, second) }
        })
    }

    private fun observeDeepLinkActivationSuccessLiveData() {
        // Opens the stored deep link first, then reloads the fares so the list reflects the
        // activated pass.
        viewModel.activationSuccessLiveData.observe(viewLifecycleOwner) {
            launchDeepLinkIntent()
            fareMedium?.uuid?.let { fareMediumId ->
                viewModel.getFares(fareMediumId)
            }
        }
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(viewLifecycleOwner, Observer {
            // Maps each empty-state variant onto the layout; any other Display value leaves the
            // layout untouched.
            when (it) {
                is Display.EmptyState.Error -> {
                    // Shown only when errorTextContent is present; it is converted with toInt
                    // before being passed as the layout's third argument.
                    it.errorTextContent?.let{ errorMessage ->
                        requireBinding.emptyStateLayout.showError(it.errorImageDrawable, it.errorTextTitle, errorMessage.toInt())
                    }
                }

                is Display.EmptyState.ShowNoData -> {
                    // The action button finishes the activity, returning the user to the previous
                    // screen.
                    requireBinding.emptyStateLayout.showError(it.drawable,
                        getString(it.descriptionText), null, getString(R.string.use_tickets_go_back),
                        actionClick = { it ->
                            activity?.finish()
                        })
                }
                is Display.EmptyState.ShowContent -> {
                    requireBinding.emptyStateLayout.showContent()
                }
                is Display.EmptyState.Loading -> {
                    requireBinding.emptyStateLayout.showLoading(it.drawable, it.title)
                }
                else -> {}
            }
        })
    }
    private fun observeErrorLiveData() {
        // A null event is skipped; otherwise handling is passed to handleError.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event?.let {
                handleError(it)
            }
        }
    }

    private fun observeFaresLiveData() {
        viewModel.faresLiveData.observe(viewLifecycleOwner) {
            // Builds a new FaresAdapter on every emission, with onClick as the tap callback.
            requireBinding.recyclerViewFares.adapter = FaresAdapter(confHelper, it!!, 1, null, this::onClick)
        }
    }

    /**
     * Registration order is also the order in which observers receive values that are already
     * present.
     */
    private fun observeViewModelLiveData() {
        observeFaresLiveData()
        observeErrorLiveData()
        observeActivationErrorLiveData()
        observeDisplayLiveData()
        observeAnalyticsLiveData()
        observeAccessibilityLiveData()
        observeDeepLinkActivationSuccessLiveData()
    }

    /**
     * Stores the URL before any dialog, because the activation-success observer reads it later.
     */
    private fun onClick(deepLinkUrl: String?, passUuid: String?, expired: Boolean) {
        this.deepLinkUrl = deepLinkUrl
        activity?.let {
            // For an expired pass, a single-button dialog is shown whose OK reloads the fares
            // instead of offering activation.
            if (expired) {
                context?.showMaterialDialog(R.string.popup_error,
                    R.string.fare_medium_popup_pass_expired,
                    R.string.ok,
                    0,
                    false,
                    { dialog, which ->
                        dialog.dismiss()
                        fareMedium?.uuid?.let { fareMediumId -> viewModel.getFares(fareMediumId) }
                    })
            } else {
                context?.showMaterialDialog(
                    R.string.fare_medium_deeplink_title,
                    R.string.v3_deeplink_pass_activation_message,
                    R.string.v3_popup_yes,
                    R.string.v3_popup_no,
                    0,
                    0,
                    false,
                    negativeListener = { dialog, which ->
                        dialog.dismiss()
                    },
                    positiveListener = { dialog, which ->
                        dialog.dismiss()
                        if (isOnline()) {
                            // Activation is sent with 0.0 for both coordinates; a null pass uuid
                            // makes confirmation do nothing.
                            passUuid?.let { passUuid -> viewModel.deepLinkPassActivation(passUuid, 0.0, 0.0) }
                        } else {
                            // Offline confirmation shows an SDK result message in the error
                            // dialog, without refreshing fares.
                            showErrorDialog(TallatoSDK.ResponseCode.getResultMessage(128), false)
                        }
                    })
            }
        }
    }

    /**
     * Keeps at most one error dialog from this method on screen; refreshFares decides whether
     * dismissing it reloads the fares.
     */
    private fun showErrorDialog(message: String, refreshFares: Boolean) {
        errorDialog?.dismiss()
        errorDialog = context?.showMaterialDialog(
            R.string.v3_popup_error,
            message,
            R.string.v3_popup_ok,
            0,
            false,
            { dialog, which ->
                dialog.dismiss()
                if (refreshFares) {
                    fareMedium?.uuid?.let { fareMediumId -> viewModel.getFares(fareMediumId) }
                }
            }
        )
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the host activity's intent.
         */
        fun newInstance(): AvailablePassesFragment = AvailablePassesFragment()
    }
}
