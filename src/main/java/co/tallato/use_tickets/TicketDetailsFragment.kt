/*
 * Shows the details of one Pass: label, serial, origin and destination, first use, purchase time,
 * payment method, price, remaining uses, expiry and status. newInstance stores the pass and
 * fragment type in the arguments. onViewCreated reads them back, fills the views through
 * setTicketDetails and reports the view to analytics. Optional rows are made visible only when
 * their data exists, so the layout must start them hidden.
 */
package co.tallato.use_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentTicketDetailsBinding
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Pass
import co.tallato.sdk.hide

import java.util.Date
import java.util.Locale

import javax.inject.Inject

class TicketDetailsFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var pass: Pass
    private var _binding: FragmentTicketDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Both formats come from confHelper, so the date and time shown follow the app configuration
     * rather than fixed patterns.
     */
    private fun getDate(date: Date): String = confHelper.dateDisplayFormat.format(date)

    private fun getTime(date: Date): String = confHelper.timeDisplayFormat.format(date)

    private fun setTicketDetails() {
        pass.getLabelName(Locale.getDefault().language)?.let {
            binding.labelName.text = it
        }

        if (!pass.serial.isNullOrEmpty()) {
            binding.ticketHeader.visibility = View.VISIBLE
            binding.ticketHeader.text = (getString(R.string.ticket_details_serial_number) + pass.serial)
        }

        // Builds the origin and destination line. Origin "A" and destination "B" give "A / B",
        // while a destination alone gives "B" with no separator.
        val orderDestinationSb = StringBuilder()

        pass.getFilterAttribute(
            "origin", confHelper.isDisplayLongNameForOd(pass.issuer?.userUuid)
        )?.let {
            orderDestinationSb.append(it)
        }
        pass.getFilterAttribute(
            "destination", confHelper.isDisplayLongNameForOd(pass.issuer?.userUuid)
        )?.let {
            if (orderDestinationSb.isNotEmpty()) {
                orderDestinationSb.append(" / ")
            }
            orderDestinationSb.append(it)

        }

        if (orderDestinationSb.isNotEmpty()) {
            binding.orginDestination.visibility = View.VISIBLE
            binding.orginDestination.text = orderDestinationSb.toString()
        }

        // Both the label and the value are shown once a first-use date exists. The value stays
        // blank if its time is null.
        if (null != pass.firstUseDate) {
            binding.firstActivationText.visibility = View.VISIBLE
            binding.firstActivationTextValue.visibility = View.VISIBLE
            pass.firstUseDate?.time?.let { date ->
                binding.firstActivationTextValue.text = getDate(date) + " " + getTime(date)
            }
        }

        pass.orderItem?.let { orderItem ->
            if (!orderItem.orderTimePurchased.isNullOrEmpty()) {
                binding.purchaseTimeText.visibility = View.VISIBLE
                binding.purchaseTimeValue.visibility = View.VISIBLE
                // If the purchase timestamp cannot be parsed into a calendar, the row is still
                // shown but its value stays empty.
                val calender = ApiUtility.getCalendarFromS(pass.orderItem?.orderTimePurchased)
                calender?.let {
                    binding.purchaseTimeValue.text = getDate(it.time) + " " + getTime(it.time)
                }
            }

            if (!orderItem.orderCard.isNullOrEmpty()) {
                binding.paymentMethodText.visibility = View.VISIBLE
                binding.paymentMethodTextValue.visibility = View.VISIBLE
                val orderCard: String? = pass.orderItem?.orderCard
                    ?.lowercase(Locale.getDefault())
                    ?.trim()
                // The card string is lowercased and trimmed only for this match, so "InComm "
                // shows the cash string. Any other card is shown as stored, untrimmed.
                when (orderCard) {
                    "incomm" -> binding.paymentMethodTextValue.text = getString(R.string.receipt_payment_method_cash)
                    else -> {
                        binding.paymentMethodTextValue.text = pass.orderItem?.orderCard
                    }
                }

            }

            // The price is always written when an order item exists, even when the card and
            // purchase time are absent.
            binding.price.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItem.price)
        }

        // An allowedUses of 0 means the pass has no use limit, so "unlimited" is shown instead of
        // the remaining count.
        if (pass.allowedUses == 0) {
            binding.remainingUsesTextValue.text = activity?.getString(R.string.use_tickets_unlimited)
        } else {
            binding.remainingUsesTextValue.text = pass.remainingUses.toString()
        }

        pass.expiration?.let { time ->
            binding.expiredTimeText.visibility = View.VISIBLE
            binding.expiredTimeTextValue.visibility = View.VISIBLE
            time.time?.let { date ->
                binding.expiredTimeTextValue.text = getDate(date) + " " + getTime(date)
            }
        }

        // The match is exact-case. Any status other than "USABLE" or "USING", including null, gets
        // the expired label.
        binding.statusTag.text = when (pass.status) {
            "USABLE" -> getString(R.string.use_tickets_available)
            "USING" -> getString(R.string.use_tickets_active)
            else -> getString(R.string.use_tickets_expired)
        }

        // Unlike the label above, this check ignores case. It restyles the tag as an error and
        // hides both remaining-uses views.
        if (pass.status.equals("EXPIRED", true)) {
            binding.statusTag.setBackgroundResource(R.drawable.bg_subscription_error_status)
            binding.statusTag.setTextColor(confHelper.dataThemePrimaryTextColor)
            binding.remainingUsesTextValue.hide()
            binding.remainingUsesText.hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTicketDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone at this point, so dropping the binding keeps this fragment
        // from holding its views.
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a pass argument, no details are filled in and the lateinit pass stays unset.
        arguments?.getParcelable<Pass?>("pass")?.let {
            pass = it
            setTicketDetails()
        }

        // The analytics call reads pass, so a fragment_type argument must always come with a pass
        // argument, or this throws.
        arguments?.getString("fragment_type")?.let {
            val fragmentType: String = arguments?.getString("fragment_type") ?: ""
            analyticsPlatformAdapter.featureViewTicketDetails(
                fragmentType, pass.productUuid
            )
        }
    }

    companion object {

        /**
         * Both values go into the arguments Bundle, so they survive fragment recreation, where
         * constructor parameters would not.
         */
        fun newInstance(pass: Pass, fragmentType: String): Fragment {
            val frag = TicketDetailsFragment()
            val b = Bundle()
            b.putParcelable("pass", pass)
            b.putString("fragment_type", fragmentType)
            frag.arguments = b
            return frag
        }

    }
}
