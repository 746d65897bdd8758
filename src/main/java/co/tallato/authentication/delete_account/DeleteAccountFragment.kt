/*
 * Lets a signed-in user delete their account. On view creation it moves the action buttons to the
 * bottom and subscribes to the view model's live data, which drives the loading state, errors, the
 * organization list and the delete result. A delete click checks connectivity, then shows a
 * confirmation dialog, and only the dialog's positive button asks the view model to delete. A
 * successful result registers a local receiver for "LOGOUT" and then calls SDK logout; when that
 * broadcast arrives, biometric data is cleared and a two-stage transition reveals the success
 * panel. Connectivity callbacks toggle an error view and the delete button until accountDeleted is
 * set, after which they stop changing the screen.
 */
package co.tallato.authentication.delete_account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.data.sdk.BiometricKeystore
import co.tallato.databinding.FragmentAccountDeleteBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.showMaterialDialog
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import timber.log.Timber

open class DeleteAccountFragment : BaseMvvmFragment() {
    private var binding: FragmentAccountDeleteBinding? = null

    /**
     * Non-null view of binding. It throws if read outside the span from onCreateView to
     * onDestroyView, for example from a late callback.
     */
    private val requireBinding get() = binding!!

    /**
     * Set on success so that onOffline and onOnline return early and cannot replace the success
     * screen with the content or error views.
     */
    private var accountDeleted = false

    lateinit var viewModel: DeleteAccountViewModel
    lateinit var adapter: TransferFundAdapter

    /**
     * Set only by onActivityResult, and only when exactly one Card comes back for request code
     * 103.
     */
    private var selectedCard: Card? = null

    /**
     * Replaced with a fresh list on each non-empty emission, so names from an earlier fetch do not
     * pile up.
     */
    private var orgNames=ArrayList<String>()

    companion object {

        @JvmStatic
        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }
    }

    /**
     * Open so subclasses can change the wording. It is lazy because getString needs an attached
     * context, and its first read happens in onCreate.
     */
    open val deleteLabel: String by lazy { getString(R.string.delete_account) }

    open val dialogTitle: String by lazy { getString(R.string.delete_account_dialog_title) }

    private fun deleteAccount() {
        viewModel.deleteAccount()
    }

    private fun finishDeleteAccountFragment() {
        activity?.finish()
    }

    /**
     * Undoes showLoading. The progress layout is made invisible rather than gone, so it keeps its
     * place in the layout.
     */
    private fun hideLoading() = with(requireBinding) {
        progressLayout.invisible()
        deleteButton.show()
        cancelButton.show()
    }

    private fun logOut() {
        context?.let {
            TallatoSDK.logout(it)
        }
    }

    private fun observeLiveData() {
        // The Error display state does nothing here, because errors reach the screen through the
        // errorLiveData observer below.
        viewModel.displayLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Display.EmptyState.ShowContent -> hideLoading()
                is Display.EmptyState.Loading -> showLoading()
                is Display.EmptyState.Error -> Unit
                else -> {
                    Timber.d("UnImplemented else block: Delete account observelive data")
                }
            }
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { error ->
                handleError(error)
            }
        })
        // An empty organization list leaves the earlier names and adapter in place.
        viewModel.orgListLiveData.observe(viewLifecycleOwner, Observer {
            if (it.organizations.isNotEmpty()) {
                orgNames = ArrayList()
             it.organizations.forEach{
                 orgNames.add(it.name)
             }
                setOrgList()
            }
        })

        // The !! throws if the view model ever posts null.
        viewModel.deleteSuccessLiveData.observe(viewLifecycleOwner, Observer {
            if (it!!) {
                onDeleteAccountResult()
            }
        })
    }

    private fun onCancelButtonClick() {
        finishDeleteAccountFragment()
    }

    private fun onCommonErrorDialogConfirmationClick() {
        finishDeleteAccountFragment()
    }

    private fun onDeleteAccountResult() {
        // The result can arrive after the fragment has been detached. In that case neither the
        // receiver nor logout runs.
        if (!isAdded) {
            return
        }
        // The receiver is registered before logout starts, so a "LOGOUT" broadcast sent during
        // logout is not missed.
        registerReceiver()
        logOut()
    }

    private fun onDeleteAccountSuccess() = with(requireBinding) {
        accountDeleted = true
        // Clears the stored biometric data now that the account is gone.
        BiometricKeystore.removeBiometricData(context)
        hideLoading()
        // t1 animates the hiding of the content, buttons and progress over 300 ms. When it ends,
        // t2 reveals the success container over another 300 ms. The icon is then selected, and 400
        // ms later the done button fades in over 300 ms, about 1.3 s in total.
        val t1 = SuperAutoTransition().apply {
            setDuration(300)
            setInterpolator(LinearOutSlowInInterpolator())
            doOnEnd {
                val t2 = SuperAutoTransition().apply {
                    setDuration(300)
                    doOnEnd {
                        successIcon.isSelected = true
                        successIcon.postDelayed({
                            // The delayed runnable can run after the user has left, so the button
                            // is only wired while the fragment is still added.
                            if (isAdded) {
                                doneButton.animate().alpha(1f).setDuration(300)
                                doneButton.setOnClickListener { activity?.finish() }
                            }
                        }, 400)
                    }
                }
                // The transition runs only if the binding has a scroll view; otherwise the
                // container simply appears.
                scrollView?.let { TransitionManager.beginDelayedTransition(it, t2) }
                // Both texts are read aloud, because the change is otherwise only visual.
                view?.announceForAccessibility(deleteAccountSuccess.text)
                view?.announceForAccessibility(deleteAccountSuccessMessage.text)
                deleteAccountSuccessContainer.show()
            }
        }
        // beginDelayedTransition must be called before the visibility changes below, or those
        // changes would not be animated.
        scrollView?.let { TransitionManager.beginDelayedTransition(it, t1) }
        contentLayout.hide()
        deleteButton.hide()
        cancelButton.hide()
        progressLayout.hide()
    }

    private fun onDeleteButtonClick() {
        // The offline check happens before the dialog, so the user is never asked to confirm a
        // request that cannot be sent.
        if (!isOnline()) {
            // 107: no network connection error code
            handleError(BMError(107))
            return
        }

        showDeleteAccountConfirmationDialog()
    }

    // The success state is shown once the logout broadcast arrives
    private fun registerReceiver() {
        context?.run {
            // The broadcast can arrive after the view has been destroyed, so onReceive also checks
            // binding to avoid the requireBinding crash.
            LocalBroadcastManager.getInstance(this).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (isAdded && binding != null) {
                        onDeleteAccountSuccess()
                    }
                }
            }, IntentFilter("LOGOUT"))
        }
    }

    private fun setOrgList() {
        // A new adapter and layout manager are created on every non-empty emission.
        val adapter = OrgAdapter(orgNames)
        requireBinding.orgRecyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding.orgRecyclerView.adapter = adapter
    }

    private fun showAndMoveActionButtonToBottom() = with(requireBinding) {
        // Clearing the TOP constraints stops the layout's top anchors from competing. The delete
        // button is pinned above cancel, and cancel is pinned to the parent bottom (id 0), each
        // with a 24-pixel margin.
        val set = ConstraintSet()
        set.clone(contentLayout)
        set.clear(deleteButton.id, ConstraintSet.TOP)
        set.clear(cancelButton.id, ConstraintSet.TOP)
        set.connect(deleteButton.id, ConstraintSet.BOTTOM, cancelButton.id, ConstraintSet.TOP, 24)
        set.connect(cancelButton.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 24)
        set.applyTo(contentLayout)
    }

    /**
     * Only the positive button deletes. The negative button just cancels the dialog, and nothing
     * is shown while the context is null.
     */
    private fun showDeleteAccountConfirmationDialog() = context?.run {
        showMaterialDialog(
                title = dialogTitle,
                message = getString(R.string.delete_account_popup_content),
                positiveText = deleteLabel,
                negativeText = getString(R.string.popup_cancel),
                positiveListener = { _, _ -> deleteAccount() },
                negativeListener = { dialog, _ -> dialog.cancel() })
    }

    private fun showLoading() = with(requireBinding) {
        progressLayout?.show()
        deleteButton?.invisible()
        cancelButton?.invisible()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a single Card is accepted. A list of any other size, or a payment method that is
        // not a Card, leaves selectedCard unchanged.
        if (requestCode==103){
            if (data != null && data.getParcelableArrayListExtra<PaymentMethod>("selected_card") != null) {
                val list = data.getParcelableArrayListExtra<PaymentMethod>("selected_card")
                if (list != null && list.size == 1) {
                    val paymentMethod = list[0]
                    if (paymentMethod is Card) {
                        selectedCard = paymentMethod
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (activity as AuthenticationActivity).run {
            supportActionBar?.title = deleteLabel
            enableOrDisableDrawerHack(true)
            makeAnnouncementForTitle(deleteLabel)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and set back to null in onDestroyView, which defines when
        // requireBinding is valid.
        binding = FragmentAccountDeleteBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Both device errors close the screen through the same path as cancel.
     */
    override fun onDeviceLostOrStolenButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    override fun onDeviceTimeErrorButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onOffline() {
        // This early return comes before super, unlike onOnline, which calls super first and then
        // checks the flag.
        if (accountDeleted) {
            return
        }
        super.onOffline()
        hideLoading()
        confHelper.run {
            requireBinding.networkConnectivityErrorView.root.visibility = View.VISIBLE
            // The delete button is tinted with the error color at alpha 26 out of 255 (about 10%
            // opacity) and disabled while the content is hidden.
            val color = ColorUtils.setAlphaComponent(this.indicatorsError, 26)
            requireBinding.deleteButton.backgroundTintList = ColorStateList.valueOf(color)
            requireBinding.contentLayout.visibility=View.GONE
            requireBinding.deleteButton.isEnabled = false
        }
    }

    override fun onOnline() {
        super.onOnline()
        if (accountDeleted) {
            return
        }
        with(viewModel){
            // The organization list is fetched again on every reconnect.
            getOrgList()
        }
        confHelper.run {
            requireBinding.networkConnectivityErrorView.root.visibility = View.GONE
            requireBinding.contentLayout.visibility=View.VISIBLE
            requireBinding.deleteButton.backgroundTintList = ColorStateList.valueOf(this.indicatorsError)
            requireBinding.deleteButton.isEnabled = true
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clears any inherited menu items so the toolbar shows none on this screen.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Constraints are adjusted before the observers start, so the first loading state acts on
        // the final layout.
        showAndMoveActionButtonToBottom()
        requireBinding.deleteButton.text = deleteLabel
        requireBinding.deleteButton.setOnClickListener { onDeleteButtonClick() }
        requireBinding.cancelButton.setOnClickListener { onCancelButtonClick() }

        observeLiveData()

        hideKeyboard()
    }
}
