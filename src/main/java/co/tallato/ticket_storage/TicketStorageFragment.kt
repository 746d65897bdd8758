/*
 * Runs the ticket storage screen, which lists passes on the device and in the cloud, lets the user
 * move a pass between the two and lets them choose the default storage location. An app-component
 * view model drives it. Its loading, transfer and error LiveData are observed once the view
 * exists, and each change replaces the one tracked dialog. Taps from the bound layout and adapters
 * arrive through the BaseHandler onClick. Connectivity callbacks reload passes when online and
 * empty the cloud list when offline. The location choice is read and written through
 * TicketStorageHelper.
 */
package co.tallato.ticket_storage

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseHandler
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentTicketStorageBinding
import co.tallato.sam.R
import co.tallato.sdk.model.ticket_storage.TicketStorageData
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType
import co.tallato.sdk.showMaterialDialog
import co.tallato.sdk.showProgressMaterialDialog
import java.util.ArrayList
import javax.inject.Inject

class TicketStorageFragment : BaseMvvmFragment(), BaseHandler<TicketStorageData> {
    @Inject
    lateinit var ticketStorageHelper: TicketStorageHelper

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var viewModel: TicketStorageViewModel

    private lateinit var binding: FragmentTicketStorageBinding

    private lateinit var devicePassAdapter: TicketStorageAdapter

    private lateinit var cloudPassAdapter: TicketStorageAdapter

    /**
     * The only dialog the fragment holds. Every show path dismisses it first, so a new dialog
     * replaces the old one instead of stacking on top of it.
     */
    private var dialog: AlertDialog? = null

    private fun dismissDialog() = dialog?.dismiss()

    /**
     * Bound to viewLifecycleOwner, so the observers are removed with the view and are not
     * duplicated when onViewCreated runs again.
     */
    private fun observeLiveData() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            showOrHideLoading(it)
        }
        viewModel.isPassTransferInProgress.observe(viewLifecycleOwner) {
            showOrHideTransferPassDialog(it)
        }
        // Null error values are ignored, so clearing the error never opens a dialog.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let { error -> handleError(error) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ticketStorageViewModel = CustomerMobileApp.appComponent.ticketStorageViewModel
        // For TicketStorageViewModel the factory returns the app component's instance, and it
        // throws for any other class. ViewModelProvider keeps the result for this fragment, so
        // later lookups reuse it instead of calling the factory again.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == TicketStorageViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return ticketStorageViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(TicketStorageViewModel::class.java)

    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTicketStorageBinding.inflate(inflater, container, false)

        // Both adapters get this fragment as their handler, so item taps reach onClick.
        devicePassAdapter = TicketStorageAdapter(
            confHelper,
            TicketStorageTargetType.TYPE_CLOUD,
            this
        )
        cloudPassAdapter = TicketStorageAdapter(
            confHelper,
            TicketStorageTargetType.TYPE_DEVICE,
            this
        )
        return binding.root
    }

    override fun onStart() {
        // Assigned before super.onStart(), so the base implementation already runs with it set to
        // false.
        initNetworkScanningInOnStart = false

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onStart()

        // The adapters are created in onCreateView, which runs before this, so they exist when
        // they are attached here.
        binding.devicePassRecyclerView.adapter = devicePassAdapter
        binding.cloudPassRecyclerView.adapter = cloudPassAdapter

        setBindingData()
        observeLiveData()
    }

    override fun setUpColors() {
        super.setUpColors()

        binding.devicePassIcon.imageTintList = ColorStateList.valueOf(
            confHelper.collectionThemeSecondaryTextColor
        )

        binding.cloudPassIcon.imageTintList = ColorStateList.valueOf(
            confHelper.collectionThemeSecondaryTextColor
        )
    }

    private fun setBindingData() {
        binding.viewModel = viewModel
        binding.handler = this
        binding.cloudPassAdapter = cloudPassAdapter
        binding.devicePassAdapter = devicePassAdapter
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onClick(view: View, data: TicketStorageData?) {

        when (view.id) {
            R.id.editStorageLocationButton -> onEditStorageLocationClick()

            R.id.ticketIcon -> {
                when {
                    // A custom icon message takes precedence, so a locked item shows its reason
                    // even if it also carries a pass. When data is null, neither branch runs.
                    data?.iconCustomMessage != null -> showWhyLocked(data.iconCustomMessage!!)

                    data?.pass != null -> {
                        // A transfer starts only while online, and it sends the pass to
                        // data.target. When offline, the user gets the connection dialog instead.
                        if (isOnline) {
                            viewModel.transferPass(data.pass!!, data.target)
                        } else {
                            showOfflineDialog()
                        }
                    }
                }

            }

        }
    }

    override fun onOnline() {
        viewModel.getPasses()
    }

    override fun onOffline() {
        // Empties the cloud list while offline. onOnline refills it through getPasses().
        viewModel.cloudPassesLiveData.value = ArrayList()
        showOfflineDialog()
    }

    private fun showWhyLocked(message: String?) {
        dismissDialog()
        dialog = activity?.run {
            showMaterialDialog(
                R.string.ticket_storage_Popup_why_the_lock_dialog_title,
                message,
                R.string.v3_popup_ok,
            )
        }
    }

    private fun showOfflineDialog() {
        dismissDialog()
        dialog = activity?.run {
            showMaterialDialog(
                R.string.change_password_popup_conErrorTitle,
                R.string.change_password_Popup_con_error_body,
                R.string.ok,
            )
        }
    }

    private fun showOrHideLoading(show: Boolean) {
        // Hiding dismisses whichever dialog is current, not only a loading one. A false value can
        // therefore also close a why-locked or offline dialog.
        dismissDialog()
        if (show && activity != null) {
            dialog = activity?.run {
                showProgressMaterialDialog(
                    R.string.ticket_storage_popup_loading_passes,
                    false,
                )
            }
        }
    }

    private fun showOrHideTransferPassDialog(show: Boolean) {
        // Same rule as showOrHideLoading: false closes whatever dialog is current.
        dismissDialog()
        if (show && activity != null) {
            dialog = activity?.run {
                showProgressMaterialDialog(
                    R.string.ticket_storage_popup_transferring_passes,
                    false,
                )
            }
        }
    }

    private fun onEditStorageLocationClick() {
        // Read before the dialog is built. It both preselects a radio button and decides whether
        // confirming needs to write anything.
        val savedLocation = ticketStorageHelper.getTicketStorageLocation()
        dismissDialog()
        context?.let { context ->
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val view: View
            view = inflater.inflate(R.layout.storage_location_dialog, null)

            dialog = AlertDialog.Builder(context)
                .setTitle(R.string.ticket_storage_popup_location_title)
                .setView(view)
                .setPositiveButton(
                    R.string.ticket_storage_popup_confirm
                ) { _, _ ->
                    val group = view.findViewById<RadioGroup>(R.id.storage_location)
                    // Any checked id other than radio_cloud, including no selection, counts as
                    // device.
                    var clickedLocation = TicketStorageTargetType.TYPE_DEVICE
                    when (group.checkedRadioButtonId) {
                        R.id.radio_cloud -> clickedLocation = TicketStorageTargetType.TYPE_CLOUD
                    }

                    // Writes only when the choice changes, so confirming the current choice leaves
                    // preferences untouched.
                    if (clickedLocation != savedLocation) {
                        ticketStorageHelper.setTicketStorageLocation(clickedLocation)
                    }
                }
                .setNegativeButton(R.string.popup_cancel) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()

            // Looked up after show(), because the dialog creates its content view then. The dialog
            // field already points at the shown dialog at this point.
            val deviceRadioButton = dialog?.findViewById<RadioButton>(R.id.radio_device)
            val cloudRadioButton = dialog?.findViewById<RadioButton>(R.id.radio_cloud)

            when (savedLocation) {
                TicketStorageTargetType.TYPE_DEVICE -> deviceRadioButton?.isChecked = true
                TicketStorageTargetType.TYPE_CLOUD -> cloudRadioButton?.isChecked = true
            }
        }
    }

    companion object {
        fun newInstance() = TicketStorageFragment()
    }
}
