/*
 * Shows the user's unattached passes in a list, lets them toggle passes in and out of a selection,
 * and hands that selection, with the rider types the passes share, to a registered callback.
 * onViewCreated gets the view model from the app component through a custom factory, starts
 * observing its display-state and pass-list LiveData, and then asks it to load passes. Adapter
 * taps reach onClick, which updates the shared selectedPasses list, each pass's selected flag, and
 * the attach button's visibility, text and accessibility label. Each new pass-list emission clears
 * all of that and hides the button. Pressing the button intersects the rider types of the selected
 * passes and either shows a mismatch dialog or calls the callback.
 */
package co.tallato.manage.unattach_passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentUnattachPassesBinding
import co.tallato.domain.model.common.Display
import co.tallato.sam.R
import co.tallato.sdk.AccessibilityDelegate
import co.tallato.sdk.Pass
import co.tallato.sdk.RiderType
import co.tallato.use_tickets.ActionButtonDelegate
import co.tallato.use_tickets.EmptyStringDelegate
import co.tallato.use_tickets.PassType
import co.tallato.use_tickets.UseTicketsUIComponent
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnattachedPassListFragment : BaseMvvmFragment(), UseTicketsAdapterNew.ClickListener {
    private lateinit var listViewModel: UnAttachedPassListViewModel
    private lateinit var useTicketsAdapter: UseTicketsAdapterNew
    /**
     * Receiver of the final selection; while it is null, pressing the attach button does nothing
     * visible on success.
     */
    private var attachPassCallBackListener: AttachPassCallBackListener? = null
    /**
     * Time of the last accepted tap in milliseconds; starting at 0 means the first tap is always
     * accepted.
     */
    private var lastClickTime: Long = 0
    /**
     * Passes currently chosen; kept in step with each pass's own selected flag by onClick and
     * emptied on every list reload and in onDestroy.
     */
    private val selectedPasses: MutableList<Pass> = ArrayList()
    private var binding: FragmentUnattachPassesBinding? = null
    private val UseTicketsUIComponent: UseTicketsUIComponent = UseTicketsUIComponent()
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    fun setAttachPassCallback(attachPassCallback: AttachPassCallBackListener?) {
        attachPassCallBackListener = attachPassCallback
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Mirrors connectivity into the view model's isOnline flag.
     */
    override fun onOnline() {
        listViewModel.isOnline = true
    }
   override fun onOffline() {
        listViewModel.isOnline = false
    }

    private fun showErrorMessage(title: String? = null, message : String) {
        showDefaultErrorDialog(title, message)
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedPasses.clear()
    }

    /**
     * Toggles membership by equality: a pass already in the list is removed, otherwise added; a
     * null pass is ignored.
     */
    private fun removeOrAddPassFromOrToList(pass: Pass?) {
        if (pass != null) {
            if (!selectedPasses.contains(pass)) {
                selectedPasses.add(pass)
            } else {
                selectedPasses.remove(pass)
            }
        }
    }

    /**
     * Flips the pass's own selected flag and shows the activation-code row only while selected;
     * nothing happens if either argument is null.
     */
    private fun selectUnselectPass(pass: Pass?, llActivationCode: LinearLayout?) {
        if (pass != null && llActivationCode != null) {
            pass.selected = !pass.selected
            if (pass.selected) {
                llActivationCode.visibility = View.VISIBLE
            } else {
                llActivationCode.visibility = View.GONE
            }
        }
    }

    /**
     * The empty-string delegate is installed and accessibility focus is moved onto and off the
     * button before the counted label is set. The label wording follows the count, so 3 passes
     * gives the attach text plus "3 tickets" and 1 gives "1 ticket".
     */
    private fun announceNoOfTicketsSelectedAccessibility() {
        ViewCompat.setAccessibilityDelegate(binding!!.attachPassesButton, EmptyStringDelegate())
        binding!!.attachPassesButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        binding!!.attachPassesButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        if (selectedPasses.size > 1)
            ViewCompat.setAccessibilityDelegate(binding!!.attachPassesButton, ActionButtonDelegate(getString(R.string.attach_passes_attach) + " " + selectedPasses.size + " tickets"))
        else
            ViewCompat.setAccessibilityDelegate(binding!!.attachPassesButton, ActionButtonDelegate(getString(R.string.attach_passes_attach) + " " + selectedPasses.size + " ticket"))
    }

    // This function will fadeIn attach button with bouncing animation
    private fun fadeInButtonWithBounce() {
        // Made visible before the bounce animation starts so the animation has a shown view to
        // play on; the label then shows the count, e.g. "(2)".
        binding!!.attachPassesButton.visibility = View.VISIBLE
        val fadeIn: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
        fadeIn.interpolator = BounceInterpolator()
        binding!!.attachPassesButton.startAnimation(fadeIn)
        binding!!.attachPassesButton.text = getString(R.string.attach_passes_attach) + " (" + selectedPasses.size + ")"
        announceNoOfTicketsSelectedAccessibility()
    }

    /**
     * Visibility is set to GONE only when the fade ends, so the fade-out is seen before the button
     * disappears.
     */
    private fun fadeOutButton() {
        val fadeOut: Animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding!!.attachPassesButton.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding!!.attachPassesButton.startAnimation(fadeOut)
    }

    override fun onLoadMoreClick() {

    }


    override fun onMoreDotsClick(pass: Pass?) {

    }


    override fun onClick(pass: Pass?, llActivationCode: LinearLayout?, option: View?, passType: Int) {
        // Taps arriving 10 ms or less after the last accepted tap are dropped, so a double event
        // cannot toggle a pass twice.
        val now = Calendar.getInstance().timeInMillis
        if (now - lastClickTime > 10) {
            lastClickTime = now
            // Both the list membership and the pass's flag are toggled, so the two stay in step
            // for each accepted tap.
            removeOrAddPassFromOrToList(pass)
            selectUnselectPass(pass, llActivationCode)
            // The label names the action now available: a selected pass offers unselect, an
            // unselected one offers select.
            if (pass != null && pass.selected) {
                val accessibilityText: String = getString(R.string.attach_passes_unselect_ticket_voonly)
                ViewCompat.setAccessibilityDelegate(option!!, AccessibilityDelegate(accessibilityText))
            } else {
                val accessibilityText: String = getString(R.string.attach_passes_select_ticket_voonly)
                ViewCompat.setAccessibilityDelegate(option!!, AccessibilityDelegate(accessibilityText))
            }

            // Three outcomes: a visible button with an empty selection fades out; a visible button
            // with passes gets a new count; a hidden button fades in only when passType is
            // positive, and otherwise stays hidden.
            if (binding!!.attachPassesButton.visibility == View.VISIBLE) {
                if (selectedPasses.isEmpty()) {
                    fadeOutButton()
                } else {
                    binding!!.attachPassesButton.text = getString(R.string.attach_passes_attach) + " (" + selectedPasses.size + ")"
                    announceNoOfTicketsSelectedAccessibility()
                }
            } else if (passType > 0) {
                fadeInButtonWithBounce()
            }
        }
    }

    private fun moveToTheNextScreen(riderTypes: MutableList<RiderType>) {
        attachPassCallBackListener?.onPassesSelected(selectedPasses, riderTypes)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding  = FragmentUnattachPassesBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The instance comes from the app component; the factory below only hands it to
        // ViewModelProvider, which keeps it for this fragment's lifetime.
        val unAttachedPassListViewModel: UnAttachedPassListViewModel = CustomerMobileApp.appComponent.unAttachedPassListViewModel
        listViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory only serves this one view model class and throws for any other.
                if (modelClass != UnAttachedPassListViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
                return unAttachedPassListViewModel as T
            }
        }).get(UnAttachedPassListViewModel::class.java)

        // Observers are registered before loadPasses so the first emissions are received.
        observerLiveData()
        listViewModel.loadPasses()

        binding!!.swipeRefreshLayout.setOnRefreshListener {
            listViewModel.onSwipeRefresh()
        }

        val adapter = UseTicketsAdapterNew(activity)
        adapter.setPassType(PassType.UNATTACHED)
        binding!!.unAttachedPassRecyclerView.setAdapter(adapter)
        adapter.setClickListener(this)
        this.useTicketsAdapter = adapter

        // The helper receives the layout manager, recycler view, adapter, a pass type and this
        // listener, and attaches them together.
        val llm = LinearLayoutManager(activity)
        UseTicketsUIComponent.initialiseAdapterAndAttachToRecycler(
            llm,
            binding!!.unAttachedPassRecyclerView,
            useTicketsAdapter,
            PassType.EXPIRED,
            this
        )

        analyticsPlatformAdapter.unAttachedPassScreenDisplayed()

        // Passes with null or empty rider types put no limit on the result; the others must share
        // at least one rider type. Example: A{adult, senior}, B{adult} and C{} gives {adult}, and
        // the callback gets all three passes with [adult].
        binding!!.attachPassesButton.setOnClickListener {
            val passesWithoutRiderTypes = ArrayList<Pass>()
            val passesWithRiderTypes = ArrayList<Pass>()
            for (pass in selectedPasses) {
                if (pass.riderTypes == null || pass.riderTypes.isEmpty()) {
                    passesWithoutRiderTypes.add(pass)
                } else {
                    passesWithRiderTypes.add(pass)
                }
            }
            if (passesWithRiderTypes.isNotEmpty()) {
                // A single pass with rider types passes its own list as is.
                if (passesWithRiderTypes.size == 1) {
                    moveToTheNextScreen(passesWithRiderTypes[0].riderTypes)
                    return@setOnClickListener
                } else if (passesWithRiderTypes.size >= 2) {
                    // The first two lists are intersected first; an empty result stops here with a
                    // titled mismatch dialog.
                    var finalCommonRiderList = passesWithRiderTypes[0].riderTypes.intersect(passesWithRiderTypes[1].riderTypes)
                    if (finalCommonRiderList.isEmpty()) {
                        val title = getString(R.string.attach_passes_dialog_title_invalid_selection)
                        val message = getString(R.string.attach_passes_dialog_error_rider_type_mismatch)
                        showErrorMessage(title, message)
                        return@setOnClickListener
                    } else if (passesWithRiderTypes.size >= 3) {
                        // Each further pass narrows the common set, and the first empty result
                        // ends the loop with an untitled mismatch dialog.
                        for (i in 2 until passesWithRiderTypes.size) {
                            finalCommonRiderList = finalCommonRiderList.intersect(passesWithRiderTypes[i].riderTypes)
                            if (finalCommonRiderList.isEmpty()) {
                                val message = getString(R.string.attach_passes_dialog_error_rider_type_mismatch)
                                showErrorMessage(message = message)
                                return@setOnClickListener
                            }
                        }
                        moveToTheNextScreen(finalCommonRiderList.toMutableList())
                        return@setOnClickListener
                    } else {
                        moveToTheNextScreen(finalCommonRiderList.toMutableList())
                        return@setOnClickListener
                    }
                }
            } else if (passesWithoutRiderTypes.isNotEmpty()) {
                moveToTheNextScreen(ArrayList())
                return@setOnClickListener
            }
        }
    }

    private fun observerLiveData() {
        observeDisplayLiveData()
        observeUnAttachPassLiveData()
    }

    private fun observeDisplayLiveData() {
        // Maps each Display state to the refresh spinner or the empty-state layout; states not
        // listed fall into the empty else branch.
        listViewModel.displayLiveData.observe(viewLifecycleOwner, { display: Display ->
            when (display) {
                is Display.SwipeRefreshLayout -> binding!!.swipeRefreshLayout?.isRefreshing = display.isRefreshing
                is Display.EmptyState.Error -> {
                    // A null error text skips the error display entirely; otherwise the text is
                    // converted with toInt and passed as the content argument.
                    display.errorTextContent?.let { errorTextContent ->
                        binding!!.emptyStateLayout.showError(display.errorImageDrawable, display.errorTextTitle,
                            errorTextContent.toInt(),
                            display.errorButtonText,
                            display.retryListener)
                    }
                }
                is Display.EmptyState.ShowContent -> binding!!.emptyStateLayout.showContent()
                is Display.EmptyState.Loading -> binding!!.emptyStateLayout.showLoading(
                    display.drawable,
                    display.title
                )
                is Display.EmptyState.ShowNoData -> binding!!.emptyStateLayout.showError(
                    display.drawable,
                    R.string.attach_passes_no_passes,
                    "")
                else -> {}
            }
        })
    }

    private fun observeUnAttachPassLiveData() {
        val passListLiveData = listViewModel.unAttachPassLiveData
        // Each emission sets all pass flags to false before handing the list to the adapter, so a
        // reload or swipe refresh discards any earlier selection.
        passListLiveData.observe(viewLifecycleOwner, Observer<List<Pass?>?> { passList ->
            useTicketsAdapter.setPassType(PassType.UNATTACHED)
            passList?.forEach { it?.selected = false }
            useTicketsAdapter.setPassesAndNotify(passList)
            hideDisplayButton()
        })
    }

    private fun hideDisplayButton() {
        // The pass list is cleared here; the observer has already reset the passes' selected flags.
        selectedPasses.clear()
        // The hide goes through a coroutine with a 1 ms delay, so it runs after the observer has
        // returned rather than inline.
        lifecycleScope.launch {
            delay(1L)
            binding!!.attachPassesButton.visibility = View.GONE
        }
    }
}
