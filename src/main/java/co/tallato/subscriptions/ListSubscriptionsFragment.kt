/*
 * Lists the user's subscriptions, or the auto-renewals of one fare media when the host activity's
 * intent carries "fare_media_id", and lets the user cancel each one. onCreate builds the view
 * model and a connectivity observer that reloads when the network is available and shows an error
 * when it is not. onViewCreated installs an adapter over an empty list, starts the first load, and
 * wires pull-to-refresh to load again. A successful load swaps in a new adapter, and the
 * empty-state layout switches between loading, content, empty and error views. Tapping an item's
 * button either cancels at once or, in fare-media mode, asks for confirmation first; a successful
 * cancel removes the item from the adapter's list.
 */
package co.tallato.subscriptions

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentSubcriptionsBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sam.R
import co.tallato.sdk.model.subscriptions.Subscriptions
import co.tallato.sdk.showMaterialDialog
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.isOnline

import com.google.gson.JsonObject

import timber.log.Timber

class ListSubscriptionsFragment : BaseMvvmFragment() {

    private lateinit var viewModel: SubscriptionsViewModel

    private var connectivityLiveData: ConnectivityLiveData? = null

    lateinit private var subscriptionsAdapter: SubscriptionsAdapter
    @JvmField
    var fareMediaId: String? = null
    private lateinit var binding: FragmentSubcriptionsBinding
    /**
     * Backing list for the adapter made in onViewCreated; successful loads build a new adapter
     * over the fetched list instead of filling this one.
     */
    private var subscriptions: MutableList<Subscriptions> = ArrayList<Subscriptions>()
    /**
     * Label for each item's cancel button: the uppercased remove string in fare-media mode,
     * otherwise the unsubscribe string.
     */
    private val cancelButtonText: String
        get() = if (!TextUtils.isEmpty(fareMediaId)) {
            getString(R.string.shopping_cart_remove).uppercase()
        } else {
            getString(R.string.subscription_unsubscribe)
        }





    /**
     * Each call observes a fresh LiveData from getSubscriptions. Outside fare-media mode the
     * loading text is "getting" plus the host's screenTitle, so the host activity must be a
     * ListSubscriptionsActivity or the cast throws.
     */
    private fun loadSubscriptions() {
        binding?.emptyStateLayout?.showLoading(
            R.drawable.ic_subscription_ticket_filled,
            "${
                if (!TextUtils.isEmpty(fareMediaId)) {
                    getString(R.string.pass_auto_renewals_removing_loading)
                } else {
                    "${getString(R.string.popup_getting)} ${(activity as ListSubscriptionsActivity).screenTitle}"
                }
            }..."
        )
        binding?.swipeRefreshLayout?.isRefreshing = true

        viewModel?.getSubscriptions(fareMediaId)?.observe(viewLifecycleOwner, { result ->
            result?.let {
                when (result) {
                    is Result.Success -> {
                        binding?.swipeRefreshLayout?.isRefreshing = false
                        // A success with null data only stops the refresh spinner and leaves the
                        // loading view in place.
                        when (result.data as Data?) {
                            null -> {}
                            else -> {
                                val data: Data = result.data as Data
                                when {
                                    data.subscriptions.isNullOrEmpty() -> {
                                        showEmpty()
                                    }
                                    else -> {
                                        binding?.emptyStateLayout?.showContent()
                                        // A new adapter is built for every successful load rather
                                        // than updating the old one. Its click handler routes to
                                        // the confirmation dialog in fare-media mode and cancels
                                        // directly otherwise.
                                        subscriptionsAdapter =
                                            SubscriptionsAdapter(confHelper, data.subscriptions, cancelButtonText) {
                                                if (!TextUtils.isEmpty(fareMediaId)) {
                                                    showAutoRenewalDialog(it)
                                                } else {
                                                    unSubscribe(it)
                                                }
                                            }
                                        binding?.subscriptionsRecyclerView?.adapter = subscriptionsAdapter
                                    }
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // When offline, a failure shows the network error view; when online, only
                        // the first entry of bmError reaches handleError.
                        when (context?.isOnline()!!) {
                            false -> showError()
                            else -> handleError(result.bmError[0] as BMError)
                        }
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                    else -> {
                        Timber.d("UnImplemented else block: ListSubscription result")
                    }
                }
            }
        })
    }




    private fun setAccessibilityForEmptyView() {
        // After 5000 ms, focuses the empty-state view and sends a focus event, so a screen reader
        // announces the empty message. The activity check skips this if the fragment has lost its
        // activity by then.
        binding.emptyStateLayout.postDelayed({
            activity?.let {
                binding.emptyStateLayout.apply {
                    isFocusable = true
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }, 5000)
    }

    internal fun showAutoRenewalDialog(subscription: Subscriptions) {
        // Stored in the inherited alertDialog field so that onOffline can dismiss it. The wording
        // follows confHelper's fare setting, and only the positive button cancels the
        // subscription.
        alertDialog = context.showMaterialDialog(
            getString(R.string.pass_auto_renewals_cancel_popup_title),
            getString(if (confHelper.getUseWordingFare()) R.string.pass_auto_renewals_cancel_popup_content_fare else R.string.pass_auto_renewals_cancel_popup_content),
            getString(R.string.pass_auto_renewals_cancel_popup_button),
            getString(R.string.popup_cancel).uppercase(),
            positiveListener = { _, _ -> unSubscribe(subscription) },
            negativeListener = { dialog, _ -> dialog.dismiss() })
    }


    private fun showEmpty() {
        binding?.emptyStateLayout?.showEmpty(
            R.drawable.ic_subscription_ticket_filled,
            when {
                TextUtils.isEmpty(fareMediaId) -> R.string.subscriptions_popup_no_data
                confHelper.getUseWordingFare() -> R.string.pass_auto_renewals_no_data_fare
                else -> R.string.pass_auto_renewals_no_data
            }
        )
        setAccessibilityForEmptyView()
    }

    private fun showError() {
        // Only fare-media mode gets a retry action. Otherwise the error has no button, and
        // recovery comes from the connectivity observer or from pull-to-refresh.
        when {
            !TextUtils.isEmpty(fareMediaId) -> binding.emptyStateLayout.showError(
                iconRes = R.drawable.error_material,
                title = R.string.network_connectivity_error,
                message = R.string.network_connectivity_error_message,
                actionText = R.string.autoload_retry,
                actionClick = {
                    loadSubscriptions()
                }
            )
            else -> {
                binding?.emptyStateLayout?.showError(
                    R.drawable.error_material, R.string.network_connectivity_error,
                    R.string.network_connectivity_error_message
                )
            }
        }
    }

    internal fun unSubscribe(subscriptions: Subscriptions) {
        // When offline, shows the error and sends no request.
        val shouldShowError = context?.isOnline()!!
        if (shouldShowError == false) {
            showError()
            return
        }

        binding?.emptyStateLayout?.showLoading(
            R.drawable.ic_subscription_ticket_filled,
            "${(
                if (TextUtils.isEmpty(
                        fareMediaId
                    )
                ) {
                    R.string.subscription_unsubscribing
                } else {
                    R.string.pass_auto_renewals_removing_loading
                }
                ).let { getString(it) }
            }..."
        )

        // The body always sets create_subscription to false and adds faremedia_id only in
        // fare-media mode, so a plain unsubscribe sends just the flag.
        val updateSubscriptionJson = JsonObject()
        updateSubscriptionJson.addProperty("create_subscription", false)
        if (!fareMediaId.isNullOrEmpty()) {
            updateSubscriptionJson.addProperty("faremedia_id", fareMediaId)
        }

        // On success, removes the item from the adapter's own list by equality and redraws the
        // whole list; removing the last item switches to the empty state. On failure, restores the
        // content view and passes the first error to handleError.
        viewModel?.cancelSubscriptions(subscriptions.subscriptionUuid, updateSubscriptionJson)?.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    (subscriptionsAdapter!!.subscriptionList as MutableList).remove(subscriptions)
                    subscriptionsAdapter!!.notifyDataSetChanged()
                    if (subscriptionsAdapter!!.subscriptionList.size > 0) {
                        binding?.emptyStateLayout?.showContent()
                    } else {
                        showEmpty()
                    }
                }
                is Result.Failure -> {
                    binding?.emptyStateLayout?.showContent()
                    handleError(result.bmError[0] as BMError)
                }
                else -> Timber.d("UnImplemented else block: ListSubscription unSubscribe")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any load starts, so fareMediaId is already set when onViewCreated and the
        // connectivity observer first use it.
        fareMediaId = activity?.intent?.getStringExtra("fare_media_id")
        // create ViewModel
        val viewModelFactory =
            object : ViewModelProvider.Factory {
                // The factory only knows SubscriptionsViewModel, which it takes from appComponent;
                // any other class throws. ViewModelProvider keeps the instance scoped to this
                // fragment.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass == SubscriptionsViewModel::class.java) {
                        return CustomerMobileApp.appComponent.subscriptionsViewModel as T
                    }
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }

        viewModel = ViewModelProvider(this, viewModelFactory).get(SubscriptionsViewModel::class.java)

        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = ConnectivityLiveData(connectivityManager)

        // Observed with the fragment, not its view, as lifecycle owner. Each true value reloads
        // the list; each false value shows the error view.
        connectivityLiveData?.observe(this, { isNetworkAvailable ->
            when (isNetworkAvailable!!) {
                true -> loadSubscriptions()
                else -> showError()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = FragmentSubcriptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Closes an open cancel-confirmation dialog when the connection drops, so it can't be
     * confirmed while offline.
     */
    override fun onOffline() {
        super.onOffline()
        if(alertDialog?.isShowing == true){
            alertDialog?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the recycler view an adapter right away, over the empty field list, before any
        // data arrives.
        subscriptionsAdapter =
            SubscriptionsAdapter(confHelper, subscriptions, cancelButtonText){
                if (!TextUtils.isEmpty(fareMediaId)) {
                    showAutoRenewalDialog(it)
                } else {
                    unSubscribe(it)
                }
            }
        binding?.subscriptionsRecyclerView?.adapter = subscriptionsAdapter

        loadSubscriptions()
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            loadSubscriptions()
        }
    }

    override fun showDefaultErrorDialog(msg: String?, cta: String?, isCancellable: Boolean) {
        // Replaces the caller's isCancellable: the dialog is cancellable only while the
        // subscriptions field is empty.
        super.showDefaultErrorDialog(msg, cta, subscriptions?.size == 0)
    }
}
