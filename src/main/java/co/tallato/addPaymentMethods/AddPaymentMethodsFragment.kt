/*
 * Lists the payment types the host activity accepts and routes each choice to its add flow: cards
 * and commuter benefits go to a card activity, wallets to a wallet activity, and PayPal to a
 * Braintree vault flow in the browser. The raw accepted list comes from the activity intent and is
 * reduced to a de-duplicated list of types for the adapter. For PayPal, the connectivity observer
 * asks the view model for a client token, and the token observer builds the Braintree and PayPal
 * clients. A click then starts tokenization, and onResume hands the browser result to the PayPal
 * client. The resulting nonce goes to the server, and the result observer closes the activity. The
 * nullable clients and paypalFlowStarted carry state between these steps, which run in that order.
 */
package co.tallato.addPaymentMethods

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.add_payment_card.AddPaymentCardActivity
import co.tallato.add_wallet.AddWalletActivity
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentAddPaymentMethodsBinding
import co.tallato.sam.R
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.UserCanceledException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("NAME_SHADOWING")
class AddPaymentMethodsFragment : BaseMvvmFragment(
) {
    /**
     * Nothing in this class assigns it; it must be set before sentNonceToServerResult emits, or
     * the observer throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var viewModel: AddPaymentMethodsViewModel
    private lateinit var addPaymentMethodsAdapter: AddPaymentMethodsAdapter
    /**
     * Stays null when the intent lacks the extra; then no list is shown and no PayPal observers
     * are registered. onClick may append "commuterbenefits" to this same list.
     */
    private var acceptedPayments: ArrayList<String>? = null
    /**
     * Becomes non-null only once a token arrives; that stops further token requests and turns on
     * browser-result delivery in onResume.
     */
    private var braintreeClient: BraintreeClient? = null
    private var payPalClient: PayPalClient? = null
    /**
     * Set once tokenization has been launched and cleared after a 13591 result is handled; browser
     * errors are shown only while it is true.
     */
    private var paypalFlowStarted = false

    private lateinit var connectivityLiveData: ConnectivityLiveData

    internal var emptyStateLayout: EmptyStateLayout? = null

    private var viewBinding: FragmentAddPaymentMethodsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = viewBinding!!

    override fun onInject() {

        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // stop data from being erased on screen rotation
        retainInstance = true
        // The factory can build only AddPaymentMethodsViewModel, taken from the app component; any
        // other class throws IllegalArgumentException.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                when (aClass) {
                    AddPaymentMethodsViewModel::class.java -> return CustomerMobileApp.appComponent.addPaymentMethodsViewModel as T
                    else -> throw IllegalArgumentException("Unexpected argument: $aClass")
                }
            }
        }).get(AddPaymentMethodsViewModel::class.java)

        acceptedPayments = activity?.intent?.getStringArrayListExtra("accepted_payments")
        val connectivityManager = activity
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = ConnectivityLiveData(connectivityManager)
        // Observed with the fragment as owner, not the view, so it also runs while no view exists.
        // Each online emission while braintreeClient is still null and PayPal is accepted requests
        // a token again.
        connectivityLiveData.observe(this, Observer { isOnline ->
            acceptedPayments?.let {
                if (isOnline && braintreeClient == null && it.hasPayPal()) {
                    viewModel.getPayPalTokenLiveData()
                    emptyStateLayout?.showLoading(
                        R.drawable.box_material,
                        getString(R.string.loading)
                    )
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAddPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the PayPal browser window resumes the fragment, so the pending
        // browser-switch result is collected here once a client exists.
        if (braintreeClient != null) {
            initializePaypalBrowserSwitchRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter reports the type string of the tapped row, which onClick matches.
        addPaymentMethodsAdapter = AddPaymentMethodsAdapter { type ->
            onClick(type)
        }
        binding.recyclerViewPaymentMethods.adapter = addPaymentMethodsAdapter
        // This must run after the adapter is assigned, because showSupportedPayments submits to
        // addPaymentMethodsAdapter.
        showSupportedPayments(acceptedPayments)

        // Both observers exist only when PayPal is accepted, so screens without PayPal never
        // request tokens or send nonces.
        acceptedPayments?.let {
            if (it.hasPayPal()) {
                // Get new payPalClientToken
                viewModel.payPalClientToken.observe(viewLifecycleOwner, Observer { token ->
                    if (token != null) {
                        // Both clients are built from the same token, and pending browser results
                        // are checked at once. A null token just clears the loading state and
                        // leaves PayPal without a client.
                        context?.let { context ->
                            val client = BraintreeClient(context, token)
                            payPalClient = PayPalClient(client)
                            braintreeClient = client
                            initializePaypalBrowserSwitchRequest()
                            emptyStateLayout?.showContent()
                        }
                    } else {
                        emptyStateLayout?.showContent()
                    }
                })
                viewModel.sentNonceToServerResult.observe(viewLifecycleOwner, Observer {
                    // On success the activity returns result 108 and closes; a failure is
                    // logged, the loading state is cleared and an error is shown.
                    if (it) {
                        analyticsPlatformAdapter.paymentMethodAdded(
                            "paypal",
                            "",
                            "success",
                            ""
                        )
                        emptyStateLayout?.showContent()
                        activity?.setResult(108, Intent())
                        activity?.finish()
                    } else {
                        analyticsPlatformAdapter.paymentMethodAdded(
                            "paypal",
                            "",
                            "failure",
                            ""
                        )
                        emptyStateLayout?.showContent()
                        showDefaultErrorDialog(getString(R.string.popup_error), getString(R.string.something_went_wrong))
                    }
                })
            }
        }
    }

    private fun initializePaypalBrowserSwitchRequest() {
        // deliverBrowserSwitchResult yields a pending result or null; only results carrying
        // request code 13591 are passed to the PayPal client.
        braintreeClient?.deliverBrowserSwitchResult(requireActivity())?.let {
            if (it.requestCode == 13591) {
                payPalClient?.also { payPalClient ->
                    payPalClient.onBrowserSwitchResult(it) { nonce, error ->
                        @Suppress("CascadeIf")
                        if (nonce != null) {
                            onPaymentMethodNonceCreated(nonce)
                        } else if (paypalFlowStarted && error !is UserCanceledException) {
                            showDefaultErrorDialog(getString(R.string.popup_error),getString(R.string.something_went_wrong))
                        }
                    }
                }
                @Suppress("AssignedValueIsNeverRead")
                paypalFlowStarted = false
            }
        }
        // Runs on every call, so the loading state shown on a PayPal click is cleared even when no
        // result was pending.
        emptyStateLayout?.showContent()
    }

    private fun onClick(type: String) {
        when (type) {
            "card", "commuterbenefits" -> {
                // Each commuter-benefits tap appends the string again to the shared list, which is
                // then forwarded to the card activity. Nothing is appended when the list is null.
                if (type == "commuterbenefits") {
                    @Suppress("NAME_SHADOWING")
                    acceptedPayments?.add("commuterbenefits")
                }

                val addPaymentCardIntent = Intent(activity, AddPaymentCardActivity::class.java).apply {
                    putStringArrayListExtra("accepted_payments", acceptedPayments)
                    // The shopping-cart flag is copied from this activity's intent, defaulting to
                    // false; activity!! throws if the fragment is detached.
                    putExtra("shopping_cart_intent", activity!!.intent.getBooleanExtra("shopping_cart_intent", false))
                }
                // Card and wallet flows share request code 102, so onActivityResult treats both
                // the same way.
                startActivityForResult(addPaymentCardIntent, 102)
            }
            "walletpay" -> startActivityForResult(Intent(activity, AddWalletActivity::class.java), 102)
            "paypal" -> {
                if (context?.isOnline()!!) {
                    // The loading state is shown first, and paypalFlowStarted becomes true only
                    // after launchPaypalWebview returns, which is after its IO block completes.
                    CoroutineScope(Dispatchers.Main).launch {
                        emptyStateLayout?.showLoading(
                            R.drawable.box_material,
                            getString(R.string.loading)
                        )
                        launchPaypalWebview()
                        paypalFlowStarted = true
                    }
                } else {
                    context?.connectionErrorDialog()
                }
            }
        }
    }

    /**
     * The loading state stays up until sentNonceToServerResult emits, and the result observer then
     * clears it.
     */
    private fun onPaymentMethodNonceCreated(nonce: PaymentMethodNonce) {
        emptyStateLayout?.showLoading(
            R.drawable.ic_payment_card_filled,
            R.string.payment_adding_payment_method
        )
        viewModel.sendPayPalNonceToServer(nonce.string)
    }

    private suspend fun launchPaypalWebview() {
        // Tokenization is started from the IO dispatcher. An error callback moves back to Main
        // before touching the dialog and the empty-state view.
        withContext(Dispatchers.IO) {
            val payPalRequest = PayPalVaultRequest()
            payPalClient?.tokenizePayPalAccount(requireActivity(), payPalRequest) { error ->
                error?.also {
                    CoroutineScope(Dispatchers.Main).launch {
                        showDefaultErrorDialog(getString(R.string.popup_error),
                            getString(R.string.something_went_wrong))
                        emptyStateLayout?.showContent()
                    }
                }
            }
        }
    }

    /**
     * Whether PayPal is one of the accepted payments
     */
    private fun ArrayList<String>.hasPayPal(): Boolean {
        // A case-insensitive match, so for example "PayPal" or "PAYPAL" returns true.
        this.forEach {
            if (it.lowercase(Locale.getDefault()).equals("paypal", true)) {
                return true
            }
        }
        return false
    }

    /**
     * We associate every payment type in the accepted payments
     * to one in our list of supported payments
     */
    private fun showSupportedPayments(supportedPayments: ArrayList<String>?) {
        supportedPayments?.also {
            // LinkedHashSet keeps first-seen order and drops repeats, so ["Visa", "MasterCard",
            // "PayPal"] becomes ["card", "paypal"].
            val supportedPaymentsList = LinkedHashSet<String>()

            it.forEach {
                val paymentType = it.lowercase(Locale.getDefault())
                when {
                    // Any value not listed as a card brand, "paypal" or "walletpay" is dropped, so an
                    // unknown payment type never reaches the adapter.
                    paymentType.isPaymentMethodCardType() -> supportedPaymentsList.add("card")
                    paymentType == "paypal" || paymentType == "walletpay" -> supportedPaymentsList.add(paymentType)
                }
            }

            // Commuter benefits is added last whenever confHelper allows it, whether or not it
            // appears in the accepted list.
            if (confHelper.isCommuterBenefitsFundsAllowed()){
                supportedPaymentsList.add("commuterbenefits")
            }

            // The adapter receives a new mutable copy, and notifyDataSetChanged then redraws every
            // row.
            addPaymentMethodsAdapter.submitList(supportedPaymentsList.toMutableList())
            addPaymentMethodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Compares exact lowercase names, so callers must lowercase first, as showSupportedPayments
     * does.
     */
    private fun String.isPaymentMethodCardType(): Boolean {
        return (this == "americanexpress" || this == "cirrusdebit" || this == "dinersclub" || this == "discover"
                || this == "jcb" || this == "mastercard" || this == "solodebit" || this == "unionpay" || this == "visa")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        @Suppress("NAME_SHADOWING")
        when(requestCode) {
            // For request 102, result 700 is passed on to the caller before finishing, and 800
            // finishes without setting a result. Any other code leaves this screen open.
            102 -> {
                when (resultCode) {
                    700 -> {
                        activity?.setResult(700, Intent())
                        activity?.finish()
                    }
                    800 -> activity?.finish()
                }
            }
        }
    }
}
