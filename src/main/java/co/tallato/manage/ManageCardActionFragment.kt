/*
 * Shows a list of actions for the currently selected fare medium and, when one is tapped, opens
 * the matching screen after running gate checks that can stop it with a dialog instead. The menu
 * arrives through the fragment arguments and is bound to the adapter in onViewCreated. The
 * selected card comes from ManageCardsFragment's selection subject, which stores it in fareMedium
 * and reapplies the hide rules to the menu. The active card count comes from a second subject. The
 * adapter calls showScreen back through ItemClickCallback with the tapped item's screen name and
 * title.
 */
package co.tallato.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.autoload.AutoloadActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.card_history.CardHistoryActivity
import co.tallato.databinding.FragmentManageOptionsBinding
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.init_fare_capping.InitFareCappingActivity
import co.tallato.manage.available_passes.AvailablePassesActivity
import co.tallato.manage.block_unblock_card.BlockUnblockCardActivity
import co.tallato.manage.remove_card.RemoveFareMediumActivity
import co.tallato.manage.transfer_pass.TransferPassActivity
import co.tallato.manage.upass.UPassValidationActivity
import co.tallato.sam.R
import co.tallato.sdk.showMaterialDialog
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.subscriptions.ListSubscriptionsActivity
import co.tallato.transfer_balance.TransferBalanceActivity
import co.tallato.transfer_virtual_card.TransferVirtualCardActivity
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ManageCardActionFragment : BaseMvvmFragment(), FareMediumCardDetailsAdapter.ItemClickCallback {

    companion object {
        /**
         * The list is stored under the same key that onViewCreated reads back. If the arguments
         * are missing there, an empty menu is used.
         */
        fun newInstance(menuItems: ArrayList<MenuItem>) : ManageCardActionFragment {
            val fragment = ManageCardActionFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("fare_medium_menu_options", menuItems)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentManageOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared to null when
     * the view is destroyed.
     */
    private val binding get() = _binding!!
    private lateinit var menuItems: List<MenuItem>
    var fareMedium: FareMedium? = null
    /**
     * Stays 0 until activeFareCountSubject emits, so restrictIfSingleCard blocks every transfer
     * until then.
     */
    private var cardCount: Int = 0
    /**
     * Holds the Rx subscriptions for the selection and count subjects. onDestroyView replaces it,
     * so the subscriptions can be added again when the view is recreated.
     */
    private var subscriptions = CompositeSubscription()

    init {

        // Subscribes as soon as the fragment is constructed. Because of this, the first
        // onViewCreated finds the composite non-empty and does not subscribe to the selection a
        // second time.
        subscriptions.add(ManageCardsFragment.fareMediumSelectedSubject?.subscribe(
                {
                    this.fareMedium = it
                    updateCardActions(it!!)
                },
                { Timber.e(it) }))

    }

    override fun showScreen(screenName: String?, title: String?) {
        // Nothing happens unless an activity, a selected card and a screen name are all present. A
        // screen name that matches no branch below is ignored.
        if (activity != null && fareMedium != null && screenName != null){
            when(screenName) {
                "block_unblock_card" -> {
                    val intent = Intent(activity, BlockUnblockCardActivity::class.java).apply {
                        putExtra("fare_media", fareMedium)
                        putExtra("title", title)
                        putExtra("type", 116)
                    }
                    // The same number goes in as the "type" extra and as the request code, so the
                    // result for this launch can be matched in the activity.
                    activity?.startActivityForResult(intent, 116)
                }
                "remove_physical_card" -> {
                    fareMedium?.let {
                        // 220 is the virtual card type
                        if (it.type == 220){
                            // Only this card type passes through the balance and blocked gates.
                            // Any other type opens the remove screen straight away.
                            restrictIfNegativeBalance {
                                restrictActionIfCardIsBlocked {
                                    launchRemoveCardActivity(title)
                                }
                            }
                        } else {
                            launchRemoveCardActivity(title)
                        }
                    }
                }
                "transfer_virtual_card" -> {
                    // Gates run from the outside in, and the first one that fails shows its dialog
                    // and stops. For example, a blocked card with no transfers left gets only the
                    // blocked dialog.
                    restrictActionIfCardIsBlocked {
                        restrictIfRemainingTransferCountZero {
                            fareMedium?.let {
                                val intent = Intent(activity, TransferVirtualCardActivity::class.java).apply {
                                    putExtra("fare_media_id", it.fareMediumId)
                                }
                                activity?.startActivityForResult(intent, 118)
                            }
                        }
                    }
                }
                "transfer_pass" -> {
                    restrictActionIfCardIsBlocked {
                        // Checks run in this order: blocked card, fewer than two cards, then
                        // negative balance. Only when all three pass does TransferPassActivity
                        // start, with the card's uuid as the id.
                        restrictIfSingleCard {
                            restrictIfNegativeBalance {
                                val intent = Intent(activity, TransferPassActivity::class.java).apply {
                                    putExtra("fare_media_id", fareMedium?.uuid)
                                    putExtra("title", title)
                                }
                                activity?.startActivity(intent)
                            }
                        }
                    }
                }
                "upass_validation" -> {
                    restrictActionIfCardIsBlocked {
                        fareMedium?.let {
                            val intent = Intent(activity, UPassValidationActivity::class.java).apply {
                                putExtra("fare_media", it)
                                putExtra("title", title)
                            }
                            activity?.startActivityForResult(intent, 121)
                        }
                    }
                }
                "card_history" -> {
                    val intent = Intent(activity, CardHistoryActivity::class.java).apply {
                        putExtra("fare_media", fareMedium)
                        putExtra("title", title)
                    }
                    activity?.startActivity(intent)
                }
                "fare_capping", "connect_fare_capping" -> {
                    // Both screen names open the same activity. The extra fare_capping_type is
                    // added only for the connect variant, so its absence marks plain fare capping.
                    val intent = Intent(activity, InitFareCappingActivity::class.java).apply {
                        putExtra("fare_media", fareMedium)
                        putExtra("title", title)
                        if (screenName == "connect_fare_capping") {
                            putExtra("fare_capping_type", screenName)
                        }
                    }
                    activity?.startActivity(intent)
                }
                "transfer_balance" -> {
                    restrictActionIfCardIsBlocked {
                        restrictIfSingleCard {
                            // Here the balance check is restrictIfInSufficientBalance, which also
                            // rejects zero. The pass transfer above only rejects negative
                            // balances.
                            restrictIfInSufficientBalance {
                                val intent =
                                    Intent(activity, TransferBalanceActivity::class.java).apply {
                                        putExtra("fare_media", fareMedium)
                                        putExtra("title", title)
                                    }
                                activity?.startActivityForResult(intent, 117)
                            }
                        }
                    }
                }
                "pass_auto_renewals" -> {
                    restrictActionIfCardIsBlocked {
                        val intent = Intent(activity, ListSubscriptionsActivity::class.java).apply {
                            putExtra("fare_media_id", fareMedium!!.fareMediumId)
                            putExtra("title", title)
                        }
                        activity?.startActivity(intent)
                    }
                }
                "autoloads" -> {
                    // Connectivity is checked before the blocked-card gate, so when offline only
                    // the connection error dialog appears, even for a blocked card.
                    if (!isOnline()) {
                        // The retry callback is left empty, so dismissing the dialog leaves the
                        // user on this screen.
                        connectionErrorDialog {
                        }
                        return
                    }
                    restrictActionIfCardIsBlocked {
                        val intent = Intent(activity, AutoloadActivity::class.java).apply {
                            putExtra("fare_media_id", fareMedium!!.fareMediumId)
                            putExtra("title", title)
                        }
                        activity?.startActivity(intent)
                    }
                }
                "available_passes" -> {
                    restrictActionIfCardIsBlocked {
                        val intent = Intent(activity, AvailablePassesActivity::class.java).apply {
                            putExtra("fare_media", fareMedium)
                            putExtra("title", title)
                        }
                        activity?.startActivity(intent)
                    }
                }
            }
        }
    }

    private fun launchRemoveCardActivity(title: String?) {
        val intent = Intent(activity, RemoveFareMediumActivity::class.java).apply {
            putExtra("fare_media", fareMedium)
            putExtra("title", title)
        }
        // Uses the same request code as the virtual card transfer, so one result handler in the
        // activity serves both launches.
        activity?.startActivityForResult(intent, 118)
    }

    private fun restrictActionIfCardIsBlocked(function: () -> Unit) {
        // A card whose state is 2 gets the blocked-card dialog and the action does not run. A null
        // card is not 2, so the action runs.
        if(fareMedium?.state == 2) {
            context.showMaterialDialog(
                R.string.fare_medium_your_card_is_blocked_title,
                R.string.fare_medium_your_card_is_blocked_body,
                R.string.ok
            )
        } else {
            function()
        }
    }

    private fun restrictIfInSufficientBalance(function: () -> Unit) {
        // With no selected card, neither the dialog nor the action runs.
        fareMedium?.let {
            // The balance tested depends on the commuter-benefit setting: the transferable balance
            // when the setting is off, the full stored value when it is on. Either way a value of
            // 0 or less fails, so a stored value of 0 shows the dialog.
            if (!confHelper.isCommuterBenefitFundsAllowed) {
                if (it.getTransferableBalance() <= 0) {
                    showInSufficientBalanceDialog()
                    return
                }
            } else {
                if (it.storedValue <= 0) {
                    showInSufficientBalanceDialog()
                    return
                }
            }
            function()
        }
    }

    private fun restrictIfNegativeBalance(function: () -> Unit) {
        fareMedium?.let {
            // Strictly negative fails here. A balance of exactly 0 passes and the action runs.
            if (it.storedValue < 0) {
                context.showMaterialDialog(
                    R.string.fare_medium_insufficient_balance_error_title,
                    R.string.fare_medium_insufficient_balance_error_message,
                    R.string.ok
                )
                return
            }
            function()
        }
    }

    private fun restrictIfRemainingTransferCountZero(function: () -> Unit) {
        // A null card compares as not equal to 0, so the action runs without a dialog.
        if (fareMedium?.remainingTransferCount == 0) {
            val stringBuffer = StringBuffer()
            context?.let {
                stringBuffer.append(it.getString(R.string.transfer_virtual_card_transfer_restricted_message_1))
                // With nextResetInDays of 3, the plural string is chosen and formatted with 3 and
                // then appended to the first message. With -1, only the first message is shown.
                if (fareMedium?.nextResetInDays != -1) {
                    stringBuffer.append(
                        it.getString(
                            R.string.transfer_virtual_card_transfer_restricted_message_2,
                            it.resources.getQuantityString(
                                R.plurals.transfer_virtual_card_note_transfer_period,
                                fareMedium!!.nextResetInDays,
                                fareMedium!!.nextResetInDays
                            )
                        )
                    )
                }
                showDialog(
                    getString(R.string.transfer_virtual_card_to_device),
                    stringBuffer.toString(),
                    getString(R.string.ok)
                )
            }
            return
        }
        function()
    }

    private fun restrictIfSingleCard(function: () -> Unit) {
        // Needs at least two cards, since a transfer requires a second card as the destination.
        if (cardCount < 2) {
            context.showMaterialDialog(
                R.string.popup_error,
                R.string.transfer_balance_one_faremedium_error,
                R.string.ok
            )
        } else {
            function()
        }
    }

    private fun showInSufficientBalanceDialog() {
        context.showMaterialDialog(
            R.string.transfer_balance_fare_medium_insufficient_balance_title,
            R.string.transfer_balance_fare_medium_insufficient_balance_message,
            R.string.ok
        )
    }

    /**
     * Rewrites shouldHide on every menu item from the selected card and then pushes the list to
     * the adapter. It depends on menuItems and the binding being set.
     */
    private fun updateCardActions(fareMedium: FareMedium) {
        // Transferring is only offered for an inactive virtual card (type 220)
        menuItems.forEach { item ->
            item.shouldHide = item.action?.screen == "upass_validation"
                    && fareMedium.institutionAccountId == null
                    || item.action?.screen == "transfer_virtual_card"
                    && (fareMedium.type != 220 || fareMedium.activeFareMedium == true)
                    || item.action?.screen == "remove_physical_card"
                    && fareMedium.type == 220
                    && !confHelper.isRemoveVirtualCardEnabled()
        }
        (binding.recyclerView.adapter as FareMediumCardDetailsAdapter).updateMenuItem(menuItems)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentManageOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a
        // fresh one is created for the next view.
        subscriptions.unsubscribe()
        subscriptions = CompositeSubscription()
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The read-only list shares its items with the adapter, and updateCardActions later
        // changes their shouldHide flags in place.
        menuItems = arguments?.getParcelableArrayList<MenuItem>("fare_medium_menu_options") ?: ArrayList()
        binding.recyclerView.adapter = FareMediumCardDetailsAdapter(confHelper, this, menuItems)

        // A recreated view starts with an empty composite, so card selection is subscribed again.
        if (!subscriptions.hasSubscriptions()) {
            subscriptions.add(ManageCardsFragment.fareMediumSelectedSubject?.subscribe(
                    {
                        this.fareMedium = it
                        updateCardActions(it!!)
                    },
                    { Timber.e(it) }))
        }

        // Added on every onViewCreated. This does not duplicate the subscription, because
        // onDestroyView always empties the composite first.
        subscriptions.add(ManageCardsFragment.activeFareCountSubject?.subscribe ( {
            cardCount = it!!
        },{
            Timber.e(it)
        }))
    }

}
