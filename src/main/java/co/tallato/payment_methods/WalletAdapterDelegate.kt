/*
 * Renders Wallet entries in the payment-methods list through the AdapterDelegates library,
 * claiming positions that hold a Wallet. Binding fills in the nickname and available balance and,
 * for connect-app organizations with commuter funds allowed, a balance drop-down that opens a
 * per-fund breakdown dialog. It also sets the selection radio, the autoload icon and a tinted
 * load-money link. Row taps and load-money taps are passed to PaymentsAdapter.Callback; a row tap
 * sends a one-element list that this delegate reuses.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.WalletItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.util.showFundsBreakupDialog
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class WalletAdapterDelegate(private val configHelper: ConfHelper,
                            private val callback: PaymentsAdapter.Callback,
                            private var showSelection: Boolean) : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {

    /**
     * Holds at most one method, since each row tap clears it before adding; the callback always
     * receives this same list instance.
     */
    private val selectedMethods: ArrayList<PaymentMethod> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewDataBinding = WalletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WalletViewHolder(viewDataBinding)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is Wallet
    }

    override fun onBindViewHolder(items: List<PaymentMethod>,
                                  position: Int,
                                  holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {

        val itemSwipeHolder = holder as WalletViewHolder

        val context = itemSwipeHolder.binding.root.context

        val walletName = (items[position] as Wallet).nickName
        val wallet = items[position] as Wallet
        // The available amount is formatted with the configured currency symbol, then placed into
        // the payments_available template.
        val availableString = itemSwipeHolder.binding.root.context
                .getString(R.string.payments_available)
                .format(configHelper.getConfigurationPurchaseOptionsCurrencySymbol(wallet.availableAmount))

        // With a nickname, the name sits on the top line and the balance below it. A null or empty
        // nickname puts the balance text on the top line and hides the lower view.
        if (!walletName.isNullOrEmpty()) {
            itemSwipeHolder.binding.textViewNickName.text = walletName
            itemSwipeHolder.binding.textViewBalance.text = availableString
        } else {
            itemSwipeHolder.binding.textViewNickName.text = availableString
            itemSwipeHolder.binding.textViewBalance.visibility = View.GONE
        }

        val organization = configHelper.organization

        // A null organization fails the == true test, so the drop-down and dialog are skipped.
        if (organization?.isConnectApp == true && configHelper.isCommuterBenefitsFundsAllowed()) {
            val dropDownIcon = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_drop_down_black_24dp)
            itemSwipeHolder.binding.textViewBalance.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, dropDownIcon, null)

            // The breakdown is rebuilt on every click from the wallet's current fields. A null
            // balance adds no row, so a wallet with only a pre-tax balance shows a single
            // commuter-benefit line.
            itemSwipeHolder.binding.textViewBalance.setOnClickListener {
                val list: ArrayList<Pair<String, String>> = ArrayList()
                if (wallet.postTaxBalance != null) {
                    val postTaxBalance = wallet.postTaxBalance!!.toInt()
                    list.add(Pair(context.getString(R.string.fund_breakup_dialog_general_fund), configHelper.getConfigurationPurchaseOptionsCurrencySymbol(postTaxBalance)))
                }
                if (wallet.preTaxBalance != null) {
                    val preTaxBalance = wallet.preTaxBalance!!.toInt()
                    list.add(Pair(context.getString(R.string.fund_breakup_dialog_commuter_benefit), configHelper.getConfigurationPurchaseOptionsCurrencySymbol(preTaxBalance)))
                }
                val title = context.getString(R.string.wallet_fund_breakup_dialog_title)
                context.showFundsBreakupDialog(title, list)
            }
        }

        itemSwipeHolder.binding.linearLayout.setBackgroundColor(configHelper.dataThemeBackgroundColor)

        // The selection is replaced with this wallet and the radio is checked directly; position
        // is the index captured at bind time.
        itemSwipeHolder.binding.linearLayout.setOnClickListener { view ->
            selectedMethods.clear()
            selectedMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedMethods)
            itemSwipeHolder.binding.radioButtonSelectMethod.isChecked = true
        }

        // When selection is shown, the radio starts from the wallet's default flag.
        if (showSelection) {
            itemSwipeHolder.binding.radioButtonSelectMethod.visibility = View.VISIBLE
            val payment = items[position] as Wallet
            itemSwipeHolder.binding.radioButtonSelectMethod.isChecked = payment.default
        } else {
            itemSwipeHolder.binding.radioButtonSelectMethod.visibility = View.GONE
        }

        // A null autoload flag is treated as not subscribed and hides the icon.
        if(wallet.isAutoloadSubscribed == true){
            itemSwipeHolder.binding.imageViewAutoLoad.visibility = View.VISIBLE
        }else{
            itemSwipeHolder.binding.imageViewAutoLoad.visibility = View.GONE
        }

        // The arrow is tinted with the collection accent color; if the drawable lookup returns
        // null, the link keeps no end icon.
        val dr = ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_right_white_24dp)
        if (dr != null) {
            DrawableCompat.setTint(dr, configHelper.collectionThemeAccentColor)
            itemSwipeHolder.binding.textViewLoadMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, dr, null)
        }

        // The wallet at the bind-time position is handed to the callback to start loading money.
        itemSwipeHolder.binding.textViewLoadMoney.setOnClickListener {
            callback.onClickLoadMoney(items[position] as Wallet)
        }
    }

    class WalletViewHolder(val binding: WalletItemBinding) : RecyclerView.ViewHolder(binding.root)
}
