/*
 * Shows the receipt for an Order passed in the fragment arguments. newInstance stores the order
 * under "Receipt", and onViewCreated reads it back to fill the fare-medium, order-number and
 * item-list views. It also shows a pay button, but only for InComm orders whose payments are still
 * pending. Tapping that button asks ReceiptViewModel for barcode details. observeLiveData then
 * opens SelectRetailerActivity with the barcode and order data, sends errors to handleError, and
 * swaps the button and progress bar on display events. mapToOrderData splits the order into a
 * purchased section and an optional refund section for OrderReceiptAdapter.
 */
package co.tallato.receipt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentReceiptBinding
import co.tallato.domain.model.common.Display
import co.tallato.incomm.SelectRetailerActivity
import co.tallato.sam.R
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.model.common.OrderItem
import co.tallato.widgets.util.ConsolidatedTicketMapper
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class ReceiptFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var viewModel: ReceiptViewModel
    private var _binding: FragmentReceiptBinding? = null

    /**
     * Non-null view only between onCreateView and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set from the arguments in onViewCreated and read later by the click listener and the barcode
     * observer. It stays null when no "Receipt" argument exists, so those paths send no request
     * and put null extras.
     */
    private var currentOrder: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it currentOrder, across configuration changes, while the
        // views are still rebuilt each time.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory hands out the app component's receiptViewModel only for ReceiptViewModel and
        // throws for any other class, so get() must ask for exactly that type.
        viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass == ReceiptViewModel::class.java) {
                        @Suppress("UNCHECKED_CAST")
                        return CustomerMobileApp.appComponent.receiptViewModel as T
                    }
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }).get(
            ReceiptViewModel::class.java
        )

        binding.apply {
            // Without a "Receipt" argument none of the receipt views are filled and the pay button
            // keeps its layout visibility.
            if (arguments?.getParcelable<Order>("Receipt") != null) {
                currentOrder = arguments?.getParcelable("Receipt")
                currentOrder?.let {
                    // The fare-medium layout appears if either the card number or the nickname is
                    // non-empty, and each field is shown on its own.
                    it.fareMediumReceipt?.let { fareMedium ->
                        if (!fareMedium.cardNumber.isNullOrEmpty()) {
                            binding.fareMediumLayout.show()
                            binding.fareMediumCardNumber.show()
                            binding.fareMediumCardNumber.text =
                                getString(
                                    R.string.receipt_order_fare_medium_card_number_format,
                                    fareMedium.cardNumber
                                )
                        }
                        if (!fareMedium.nickName.isNullOrEmpty()) {
                            binding.fareMediumLayout.show()
                            binding.fareMediumNickName.show()
                            binding.fareMediumNickName.text = getString(
                                R.string.receipt_order_fare_medium_card_nick_name,
                                fareMedium.nickName
                            )
                        }
                    }

                    // Spell out the reference number character by character for screen readers
                    val spellRefNumber = it.referenceNumber?.replace(
                        ".(?!$)".toRegex(),
                        "$0 "
                    )
                        ?.replace("-", "dash")
                        ?.replace("0", "zero")
                    // Example: reference "A-10" gets a space after every character except the
                    // last, giving "A - 1 0", and then becomes "A dash 1 zero"; only dashes and
                    // zeros are spelled out as words.
                    binding.orderNumber.contentDescription =
                        String.format(
                            getString(
                                R.string.purchase_history_order_number_is
                            ), spellRefNumber
                        )
                    // The visible text uses the raw reference number, not the spelled-out form.
                    binding.orderNumber.text = String.format(
                        getString(
                            R.string.receipt_order_number_format,
                            it.referenceNumber
                        )
                    )
                    binding.receiptList.layoutManager = LinearLayoutManager(context)
                    binding.receiptList.adapter =
                        OrderReceiptAdapter(mapToOrderData(it), confHelper, it.paymentType)
                }

                // The button shows only when paymentType equals "INCOMM" upper-cased in the
                // default locale and the status is exactly "PAYMENTS_PENDING"; otherwise it is
                // removed from the layout.
                if (currentOrder?.paymentType == "incomm".uppercase(Locale.getDefault()) &&
                    currentOrder?.paymentStatus ?: null == "PAYMENTS_PENDING"
                ) {
                    binding.incommPaymentButton.visibility = View.VISIBLE
                } else binding.incommPaymentButton.visibility = View.GONE

            }
            // Set even without an order, in which case no request is made but "loading" is still
            // announced.
            binding.incommPaymentButton.setOnClickListener {
                currentOrder?.uuid?.run {
                    viewModel.getBarcodeDetails(this)
                }
                binding.progressBar.announceForAccessibility(
                    getString(R.string.loading)
                )
            }
        }
        analyticsPlatformAdapter.receiptScreenDisplayed()
        // Registered after the views are set up, so display events can safely toggle the button
        // and progress bar.
        observeLiveData()
    }

    /**
     * Builds a type-1 purchased section and a type-2 refund section. Items named exactly "Refund"
     * and payments with a negative amount go to the refund section; everything else goes to
     * purchased. The order totals fill only the purchased section.
     */
    private fun mapToOrderData(order: Order): MutableList<OrderData> {
        val purchased = OrderData(type = 1, paymentStatus = order.paymentStatus)
        val refund = OrderData(type = 2, paymentStatus = order.paymentStatus)


        val mapper = ConsolidatedTicketMapper(confHelper)

        purchased.discount = order.totalOrderDiscount
        purchased.subTotal = order.originalTotal
        purchased.total = order.total
        val purchasedTickets = arrayListOf<OrderItem>()
        val refundedTickets = arrayListOf<OrderItem>()
        order.orderItems?.forEach {
            if (it.name == "Refund")
                refundedTickets.add(it)
            else
                purchasedTickets.add(it)
        }
        purchased.orderItemList.addAll(
            mapper.getConsolidatedTickets(purchasedTickets)
        )
        refund.orderItemList.addAll(
            mapper.getConsolidatedTickets(refundedTickets, credited = true)
        )
        order.payments?.forEach { payment ->
            if (payment.amount < 0) refund.payments.add(payment) else purchased.payments.add(payment)
        }

        // The purchase time comes from the first item and the refund time from the last. A null
        // item list gives the string "null", and an empty list makes first() throw.
        purchased.dateTime = order.orderItems?.first()?.timePurchased.toString()
        refund.dateTime = order.orderItems?.last()?.timePurchased.toString()

        val orderList = arrayListOf<OrderData>()
        orderList.add(purchased)
        // The refund section is added only when it has consolidated items; refund payments alone
        // add no section. Example: three items, one named "Refund", give two sections, with the
        // refund total taken from order.refund.
        if (refund.orderItemList.isNotEmpty()) {
            refund.total = order.refund
            orderList.add(refund)
        }
        return orderList
    }

    private fun observeLiveData() {
        // Each new barcode value starts SelectRetailerActivity carrying the barcode, the order
        // total and the order uuid.
        viewModel.barcodeDetailsLiveData.observe(
            this
        ) { barcodeDetail ->
            val intent = Intent(activity, SelectRetailerActivity::class.java)
            intent.putExtra("INCOMM_BARCODE_DETAIL", barcodeDetail)
            intent.putExtra("ORDER_INCOMM_AMOUNT", currentOrder?.total)
            intent.putExtra("INTENT_INCOMM_ORDER_UUID", currentOrder?.uuid)
            // The wallet-load flag is added only when the first item's product typeName is
            // "LOAD_STORED_VALUE".
            if (currentOrder?.orderItems.isNullOrEmpty().not()) {
                if (currentOrder?.orderItems?.get(0)?.product?.typeName == "LOAD_STORED_VALUE") {
                    intent.putExtra("INCOMM_HISTORY_WALLET_LOAD", true)
                }
            }
            startActivity(intent)
        }

        viewModel.errorLiveData.observe(this) {
            it?.let { bmError -> handleError(bmError) }
        }

        viewModel.displayLiveData.observe(this) {
            when (it) {
                is Display.ProgressBar -> {
                    // VISIBLE hides the button with invisible(), which keeps its space, while the
                    // bar spins; GONE brings the button back. Any other visibility value changes
                    // nothing.
                    if (it.visibility == View.VISIBLE) {
                        binding.progressBar.show()
                        binding.incommPaymentButton.invisible()
                    } else if (it.visibility == View.GONE) {
                        binding.incommPaymentButton.show()
                        binding.progressBar.hide()
                    }
                }
                else -> Timber.d("UnImplemented else block: ReceiptFragment displayLiveData")
            }
        }
    }

    companion object {
        /**
         * Stores the order under the same "Receipt" key that onViewCreated reads.
         */
        fun newInstance(order: Order): ReceiptFragment {
            val myReceiptFragment = ReceiptFragment()
            val bundle = Bundle()
            bundle.putParcelable("Receipt", order)
            myReceiptFragment.arguments = bundle
            return myReceiptFragment
        }
    }
}
