/*
 * Shows the account-deletion screen and carries the deletion request from confirmation through to
 * a success animation. Before deleting, the user may pick one card in PaymentMethodsActivity,
 * which fills selectedCard and hasSelectedCard. The delete button opens a non-cancelable dialog,
 * and its positive action asks DeleteAccountViewModel for a LiveData and observes it. Loading,
 * failure and success results toggle a progress overlay and the two buttons. A true success
 * registers a local receiver for the "LOGOUT" action and then calls the SDK logout, and that
 * receiver's callback runs a two-stage transition that replaces the form with a success panel.
 */
package co.tallato.authentication.delete_account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.tallato.CustomerMobileApp
import co.tallato.add_payment_card.PaymentCard
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentInitAccountDeleteBinding
import co.tallato.domain.model.common.Result
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.showMaterialDialog
import co.tallato.use_tickets.BackHandler
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject

class InitDeleteAccountFragment : BaseMvvmFragment(), BackHandler {
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private val contentMessage: String by lazy { getString(R.string.init_delete_account_message) }
    private val deleteLabel: String by lazy { getString(R.string.delete_account) }

    private val dialogTitle: String by lazy { getString(R.string.delete_account_dialog_title) }

    /**
     * Set together with hasSelectedCard only in onActivityResult, when exactly one Card comes
     * back; deleteAccount sends its uuid only while the flag is true.
     */
    private var selectedCard: Card? = null
    private var hasSelectedCard = false

    private var _binding: FragmentInitAccountDeleteBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException if the views are read before onCreateView or
     * after onDestroyView clears _binding.
     */
    private val binding
        get() = requireNotNull(_binding)

    @Inject
    lateinit var adapter: TransferFundAdapter

    lateinit var viewModel: DeleteAccountViewModel

    companion object {
        @JvmStatic
        fun newInstance(): InitDeleteAccountFragment = InitDeleteAccountFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The cast throws if the host activity is anything other than AuthenticationActivity.
        val authenticationActivity = (activity as AuthenticationActivity)
        authenticationActivity.supportActionBar?.title = deleteLabel
        authenticationActivity.enableOrDisableDrawerHack(true)
        authenticationActivity.makeAnnouncementForTitle(deleteLabel)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing on every prepare removes any items other components added, so this screen shows
        // an empty options menu.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInitAccountDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAndMoveActionButtonToBottom()
        binding.deleteMessageTextView.text = contentMessage
        binding.deleteButton.text = deleteLabel
        binding.deleteButton.setOnClickListener { onDeleteButtonClick() }
        binding.cancelButton.setOnClickListener { onCancelButtonClick() }
        binding.textViewChangePaymentMethod.setOnClickListener { onChangePaymentMethodClick() }
        binding.walletFundTransferRecyclerView.adapter = adapter
        hideKeyboard()
        binding.cardViewDeleteAccountTitle.elevation = 0f
        binding.cardViewDeleteAccountTitle.setBackgroundResource(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rebuilds the layout's constraints so the buttons stack at the bottom: delete sits 24 px
     * above cancel, and cancel sits 24 px above the parent's bottom edge (ConstraintSet margins
     * are in pixels).
     */
    private fun showAndMoveActionButtonToBottom() {
        val set = ConstraintSet()
        set.clone(binding.constraintLayoutDeactivateAccount)

        // The old top anchors must go; with both top and bottom constrained, the buttons would sit
        // between the two anchors instead of being pinned to the bottom.
        set.clear(binding.deleteButton.id, ConstraintSet.TOP)
        set.clear(binding.cancelButton.id, ConstraintSet.TOP)

        set.connect(
            binding.deleteButton.id,
            ConstraintSet.BOTTOM,
            binding.cancelButton.id,
            ConstraintSet.TOP,
            24
        )
        set.connect(
            binding.cancelButton.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            24
        )
        set.applyTo(binding.constraintLayoutDeactivateAccount)
    }

    private fun onDeleteButtonClick() {
        showDeleteAccountConfirmationDialog()
    }

    private fun onCancelButtonClick() {
        finishDeleteAccountFragment()
    }

    private fun deleteAccount() {
        // cardId stays null until a card has been picked; a later picker visit that returns
        // nothing keeps the earlier card.
        val cardId: String? = if (hasSelectedCard) {
            selectedCard?.uuid
        } else {
            null
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; if the view
        // model returns null, nothing is observed and no loading is shown.
        viewModel.getInitDeleteAccountLiveData(cardId)
            ?.observe(viewLifecycleOwner) { result -> onDeleteAccountResult(result) }
    }

    private fun onDeleteAccountResult(result: Result<Boolean>?) {
        // Results can arrive after the fragment is detached, and every branch below touches views
        // or context.
        if (!isAdded) return
        when (result) {
            is Result.Success -> {
                // The receiver is registered before logout starts, so a LOGOUT broadcast sent
                // during or after the logout call finds it in place.
                if (result.data!!) {
                    registerReceiver()
                    logOut()
                } else {
                    showDefaultErrorDialog("", "")
                    hideLoading()
                }
            }
            is Result.Failure -> {
                // Only the first error in bmError is handed to handleError.
                handleError(result.bmError[0])
                hideLoading()
            }
            is Result.Loading -> {
                // Loading hides the buttons; Failure and Success(false) restore them, while
                // Success(true) leaves the overlay up until onDeleteAccountSuccess hides it.
                showLoading()
            }
            null -> {}
        }
    }

    private fun logOut() {
        context?.let { context ->
            TallatoSDK.logout(context)
        }
    }

    private fun registerReceiver() {
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        onDeleteAccountSuccess()
                    }
                }, IntentFilter("LOGOUT"))
        }
    }

    /**
     * Two chained transitions: the first animates the form views hidden below. When it ends, a
     * second animates the success container in, then the checkmark is selected, and 400 ms later
     * the OK button fades in over 300 ms and finishes the activity when tapped.
     */
    private fun onDeleteAccountSuccess() {
        // The binding is captured once so the delayed lambdas reuse these views instead of calling
        // the binding getter, which throws after onDestroyView.
        val body = binding
        val transition = SuperAutoTransition()
        transition.duration = 300
        transition.interpolator = LinearOutSlowInInterpolator()
        transition.doOnEnd {
            val autoTransition = SuperAutoTransition()
            autoTransition.duration = 300
            autoTransition.doOnEnd {
                body.deleteAccountCheckmark.isSelected = true
                body.deleteAccountCheckmark.postDelayed({
                    // The 400 ms post can outlive the fragment, hence the isAdded check.
                    if (isAdded) {
                        body.deleteAccountButtonOk
                            .animate()
                            .alpha(1f)
                            .setDuration(300)
                        body.deleteAccountButtonOk.setOnClickListener { activity?.finish() }
                    }
                }, 400)
            }
            // rootScrollView is nullable in the binding; when the layout lacks it, the success
            // container appears without animation.
            body.rootScrollView?.let { scrollView ->
                TransitionManager.beginDelayedTransition(
                    scrollView,
                    autoTransition
                )
            }
            // Announces the success title and then its message for accessibility services.
            view?.announceForAccessibility(body.deleteAccountSuccess.text)
            view?.announceForAccessibility(body.deleteAccountSuccessMessage.text)
            body.deleteAccountSuccessContainer.show()
        }

        // beginDelayedTransition must run before the hide() calls below so it records the visible
        // state as the starting scene.
        binding.rootScrollView?.let { TransitionManager.beginDelayedTransition(it, transition) }

        body.cardViewDeleteAccountTitle.hide()
        body.walletFundTransferRecyclerView.hide()
        body.transferFundTextView.hide()
        body.cardViewPaymentMethodSpinnerDeleteAccount.hide()
        body.deleteButton.hide()
        body.cancelButton.hide()
        body.loadingProgressLayout.hide()
        body.textViewChangePaymentMethod.hide()
        body.groupDeleteAccount.hide()
    }

    /**
     * invisible() keeps the buttons' space, so the layout does not shift while the overlay shows.
     */
    private fun showLoading() {
        val body = binding
        body.loadingProgressLayout.show()
        body.deleteButton.invisible()
        body.cancelButton.invisible()
    }

    private fun hideLoading() {
        val body = binding
        body.loadingProgressLayout.invisible()
        body.deleteButton.show()
        body.cancelButton.show()
    }

    private fun finishDeleteAccountFragment() {
        activity?.finish()
    }

    /**
     * Returns true only while the progress overlay is visible: between showLoading and
     * hideLoading, or until the success path hides it.
     */
    override fun onBackPressed(): Boolean {
        return binding.loadingProgressLayout.visibility == View.VISIBLE
    }

    private fun onChangePaymentMethodClick() {
        // The four boolean extras configure the picker; request code 103 is the one
        // onActivityResult matches.
        val intent = Intent(context, PaymentMethodsActivity::class.java).apply {
            putExtra("shopping_cart_intent", true)
            putExtra("AUTOLOAD", true)
            putExtra("HIDE_ADD_PAYMENT", true)
            putExtra("HIDE_DELETE_PAYMENT", true)
        }
        startActivityForResult(
            intent,
            103
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is read twice, the first time untyped as a null check. Only a single returned
        // item that is a Card replaces the selection; empty, multiple or non-card results leave
        // the previous card in place.
        if (requestCode == 103 && data != null && data.getParcelableArrayListExtra<Parcelable>(
                "selected_card"
            ) != null
        ) {
            val selectedCards =
                data.getParcelableArrayListExtra<PaymentMethod>("selected_card")
            if (selectedCards != null && selectedCards.size == 1) {
                val paymentMethod = selectedCards[0]
                if (paymentMethod is Card) {
                    selectedCard = paymentMethod
                    hasSelectedCard = true
                    displayCardPaymentMethod()
                }
            }
        }
    }

    private fun displayCardPaymentMethod() {
        val body = binding
        // Joins the two values with a space, e.g. lastFour 1234 and nickname Work give "1234
        // Work".
        body.textViewPaymentCardLastFourDigitAndNickName.text =
            selectedCard?.lastFour.toString() + ' ' + selectedCard?.nickname.toString()
        body.textViewPaymentCardExpiry.text =
            getString(R.string.deactivate_account_card_expiration_text) + selectedCard?.expirationDate
        // A card without typeName loads null into the icon view; otherwise the icon comes from the
        // PaymentCard type mapping.
        Glide.with(binding.imageViewPaymentCardIcon.context)
            .load(selectedCard?.typeName?.let { PaymentCard.fromPaymentCardType(it).typeImage })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageViewPaymentCardIcon)
        binding.textViewChangePaymentMethod.visibility = View.VISIBLE
    }

    /**
     * cancelable = false makes the dialog closable only through its buttons, and only the positive
     * one calls deleteAccount.
     */
    private fun showDeleteAccountConfirmationDialog() {
        context?.let { context ->
            context.showMaterialDialog(
                title = dialogTitle,
                message = getString(R.string.delete_account_popup_content),
                positiveText = deleteLabel,
                positiveListener = { _, _ -> deleteAccount() },
                negativeText = getString(R.string.popup_cancel),
                negativeListener = { dialog, _ -> dialog.cancel() },
                positiveColor = R.color.errorIndicatorColor,
                negativeColor = R.color.orgCollectionPrimaryTextColor,
                cancelable = false,
            )
        }
    }

    /**
     * Both device error callbacks close the activity through the same path as the cancel button.
     */
    override fun onDeviceLostOrStolenButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    override fun onDeviceTimeErrorButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    private fun onCommonErrorDialogConfirmationClick() {
        finishDeleteAccountFragment()
    }
}
