/*
 * Lets the user find retailers near a typed ZIP code or their current location, within a radius
 * picked from a spinner, then open a store's details or map directions. onCreate takes the view
 * model from the app component and registers it as a lifecycle observer. onViewCreated reads the
 * arguments, subscribes to the view model's LiveData, builds the spinner and list, then asks for a
 * default ZIP code. The answer to that request starts the first search. The location button goes
 * through a permission check, and the view model then drives LocationUtil through LiveData.
 * lastTypedAddress and orderUuid are fragment state: the first restores the field when location
 * mode ends, and the second gates every search.
 */
package co.tallato.incomm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import co.tallato.CustomerMobileApp
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentSelectRetailerBinding
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.incomm.retailer_details.RetailerDetailsActivity
import co.tallato.sam.R
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import timber.log.Timber

/**
 * Because retainInstance is set, one instance of this class, with its adapter and radius list,
 * outlives configuration changes while only its view is rebuilt.
 */
class SelectRetailerFragment : BaseMvvmFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter below throws outside
     * that window.
     */
    private var _binding: FragmentSelectRetailerBinding? = null

    private lateinit var viewModel: SelectRetailerViewModel

    /**
     * Created once per fragment and reattached to each new RecyclerView in paymentRecyclerSetup,
     * so it keeps its store list across view recreation.
     */
    private var storeAdapter = IncommStoreAdapter()

    /**
     * Local copy of the view model's lastTypedAddress. toggleLocationButton(false) writes it back
     * into the ZIP field.
     */
    private var lastTypedAddress: String = ""

    /**
     * Overwritten in onViewCreated by the argument, which may be null. A search is only sent while
     * this is non-null.
     */
    private var orderUuid: String? = ""

    private val binding get() = _binding!!

    /**
     * Backing list for the spinner's ArrayAdapter. It is rebuilt in setRadiusSpinner.
     */
    private val radiusList = arrayListOf<IncommLocationRadius>()

    companion object {

        // region INTENT-EXTRA

        private const val INCOMM_BARCODE_DETAIL = "INCOMM_BARCODE_DETAIL"
        // These keys serve both as fragment argument keys and as intent extra keys passed on to
        // RetailerDetailsActivity.
        private const val ORDER_INCOMM_AMOUNT = "ORDER_INCOMM_AMOUNT"
        private const val INCOMM_WALLET_LOAD = "INCOMM_WALLET_LOAD"
        private const val INCOMM_HISTORY_WALLET_LOAD = "INCOMM_HISTORY_WALLET_LOAD"
        private const val INTENT_INCOMM_ORDER_UUID = "INTENT_INCOMM_ORDER_UUID"
        private const val INCOMM_FAREMEDIUM_LOAD = "INCOMM_FAREMEDIUM_LOAD"

        // endregion

        // region LOCATION-REQ_CODE

        private const val REQUEST_CODE_FOR_PERMISSIONS = 100
        // Same value, 100, as the permission request code. The two requests come back through
        // different callbacks: onRequestPermissionsResult and onActivityResult.
        private const val REQUEST_FOR_LOCATION = REQUEST_CODE_FOR_PERMISSIONS

        // endregion

        fun newInstance(
            data: IncommBarcodeDetail?,
            amount: Int,
            walletLoad: Boolean,
            incommHistoryWalletLoad: Boolean,
            orderUuid: String?,
            fareMediumLoad: Boolean
        ) = SelectRetailerFragment().apply {
            // The arguments Bundle survives fragment recreation, so onViewCreated can always read
            // these values back.
            arguments = Bundle().apply {
                putBoolean(INCOMM_WALLET_LOAD, walletLoad)
                putParcelable(INCOMM_BARCODE_DETAIL, data)
                putInt(ORDER_INCOMM_AMOUNT, amount)
                putBoolean(INCOMM_HISTORY_WALLET_LOAD, incommHistoryWalletLoad)
                putString(INTENT_INCOMM_ORDER_UUID, orderUuid)
                putBoolean(INCOMM_FAREMEDIUM_LOAD, fareMediumLoad)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only builds SelectRetailerViewModel, from the app component. Any other class
        // throws. ViewModelProvider caches the result, so create runs once per ViewModelStore.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == SelectRetailerViewModel::class.java) {
                    return CustomerMobileApp.appComponent.selectRetailerViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(SelectRetailerViewModel::class.java)
        // The view model receives this fragment's lifecycle events from here on.
        lifecycle.addObserver(viewModel)
        retainInstance = true
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelectRetailerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If a key is missing, getInt yields 0 and getBoolean yields false. These values are null
        // only when the arguments themselves are null.
        val data: IncommBarcodeDetail? = arguments?.getParcelable(INCOMM_BARCODE_DETAIL)
        val amount: Int? = arguments?.getInt(ORDER_INCOMM_AMOUNT)
        val walletLoad: Boolean? = arguments?.getBoolean(INCOMM_WALLET_LOAD)
        val incommHistoryWalletLoad: Boolean? =
            arguments?.getBoolean(INCOMM_HISTORY_WALLET_LOAD)
        orderUuid = arguments?.getString(INTENT_INCOMM_ORDER_UUID)
        val fareMediumLoad: Boolean? = arguments?.getBoolean(INCOMM_FAREMEDIUM_LOAD)
        // LiveData dispatches to viewLifecycleOwner only once it is started, which is after
        // onViewCreated returns. So the spinner and adapter set up below exist before any observer
        // reads them.
        observeLiveData()
        clearEditTextError()
        setRadiusSpinner()
        paymentRecyclerSetup(data, amount, walletLoad, incommHistoryWalletLoad, fareMediumLoad)
        // Its result arrives in the defaultZipCode observer, which fills the field and runs the
        // first search.
        viewModel.getDefaultZipCode()

        // Searches with the key of the selected radius and the trimmed field text. It does nothing
        // while orderUuid is null.
        binding.searchRetailerButton.setOnClickListener {
            hideKeyboard()
            orderUuid?.let {
                val radius = (binding.distanceSpinner.selectedItem as IncommLocationRadius).key
                viewModel.getRetailerList(
                    radius,
                    binding.zipCodeTextInputLayout.editText?.text.toString()
                        .trim(),
                    it
                )
            }
        }

        binding.locationImageView.setOnClickListener {
            // The field text is saved before location mode replaces it with the current-location
            // label, so it can be restored afterwards.
            viewModel.lastTypedAddress.value =
                binding.zipCodeTextInputLayout.editText?.text.toString()
            when {
                // If permission is missing, the request result is handled in
                // onRequestPermissionsResult, which may start location itself.
                checkPermissions() -> viewModel.startLocation(false)
                else -> askPermission()
            }

        }

        binding.cancelImageView.setOnClickListener {
            // Stops updates and returns the field to typed-address mode.
            viewModel.stopLocationUpdate(true)
            toggleLocationButton(false)
        }
    }


    private fun clearEditTextError() {
        // Every edit is passed to viewModel.getAddress. That includes programmatic setText calls,
        // such as the current-location label or a restored address.
        binding.zipCodeTextInputLayout.editText?.addTextChangedListener(object :
            TextWatcherHelper() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                viewModel.getAddress(s.toString())
            }
        })
        binding.zipCodeEditText.setOnClickListener {
            // With TalkBack on, tapping moves the cursor to the end of the text, so new input
            // appends.
            if (Util.isTalkBackAccessibilityEnabled(it.context)) {
                binding.zipCodeEditText.text?.length?.let { it1 ->
                    binding.zipCodeEditText.setSelection(it1)
                }
            }
        }
    }


    private fun setRadiusSpinner() {
        // The retained radiusList is cleared first, so a recreated view lists each entry once.
        radiusList.apply {
            clear()
            // R.array.radius must hold at least 13 entries, or indexing throws. Each label is
            // paired with a distance, from 0.25 up to 25.0.
            with(resources.getStringArray(R.array.radius)) {
                add(IncommLocationRadius(0.25, this[0]))
                add(IncommLocationRadius(0.5, this[1]))
                add(IncommLocationRadius(0.75, this[2]))
                add(IncommLocationRadius(1.0, this[3]))
                add(IncommLocationRadius(2.0, this[4]))
                add(IncommLocationRadius(3.0, this[5]))
                add(IncommLocationRadius(4.0, this[6]))
                add(IncommLocationRadius(5.0, this[7]))
                add(IncommLocationRadius(7.0, this[8]))
                add(IncommLocationRadius(10.0, this[9]))
                add(IncommLocationRadius(15.0, this[10]))
                add(IncommLocationRadius(20.0, this[11]))
                add(IncommLocationRadius(25.0, this[12]))
            }
        }

        // When there is no context the adapter is null, and the spinner is left with no items.
        val aa = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                radiusList
            )
        }
        binding.distanceSpinner.adapter = aa
        val spinner = binding.distanceSpinner
        // Match the drop-down width to the spinner once it has been laid out
        addOnLayoutChangeListenerToSpinnerIfNeeded(spinner)
    }

    private fun addOnLayoutChangeListenerToSpinnerIfNeeded(spinner: Spinner) {
        // Before layout the spinner's width is 0, so sizing waits for the first layout pass. Once
        // laid out and with no layout pending, the width is used at once.
        if (!ViewCompat.isLaidOut(spinner) || spinner.isLayoutRequested) {
            spinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    i: Int,
                    i1: Int,
                    i2: Int,
                    i3: Int,
                    i4: Int,
                    i5: Int,
                    i6: Int,
                    i7: Int
                ) {
                    // The listener removes itself, so the sizing runs only once per spinner.
                    view.removeOnLayoutChangeListener(this)
                    // The drop-down takes the spinner's measured width. Horizontal padding is
                    // zeroed, and vertical padding is kept.
                    spinner.dropDownWidth = view.width
                    spinner.setPadding(
                        0,
                        view.paddingTop,
                        0,
                        view.paddingBottom
                    )
                }
            })
        } else {
            spinner.dropDownWidth = spinner.width
            spinner.setPadding(0, spinner.paddingTop, 0, spinner.paddingBottom)
        }
    }

    private fun observeLiveData() {
        viewModel.defaultZipCode.observe(viewLifecycleOwner, Observer {
            // Setting the text also fires the text watcher, so the default ZIP goes through
            // getAddress too.
            binding.zipCodeTextInputLayout.editText?.setText(it)
            // Index 7 is the entry built with 5.0, so the first search uses that radius whatever
            // was selected before.
            binding.distanceSpinner?.setSelection(7)
            orderUuid?.let {
                val radius = (binding.distanceSpinner?.selectedItem as IncommLocationRadius).key
                viewModel.getRetailerList(
                    radius,
                    binding.zipCodeTextInputLayout.editText?.text.toString().trim(),
                    it
                )
            }
        })

        viewModel.startLocationLiveData.observe(viewLifecycleOwner, Observer {
            // The fragment and code 100 are passed on, so any resolution result comes back to
            // onActivityResult below.
            LocationUtil.startLocationUpdates(
                this,
                REQUEST_FOR_LOCATION,
                it
            )
        })

        viewModel.openSettingLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                LocationUtil.openSettings(this)
            }
        })

        viewModel.stopLocationUpdateLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                LocationUtil.stopLocationUpdates()
            }
        })

        viewModel.addressErrorLiveData.observe(viewLifecycleOwner, Observer {
            // A string resource id sets the message, and null removes it.
            if (it != null) {
                binding.zipCodeTextInputLayout.error = null
                binding.zipCodeTextInputLayout.error = getString(it)
            } else {
                binding.zipCodeTextInputLayout.error = null
            }
        })

        viewModel.locationAvailabilityLiveData.observe(viewLifecycleOwner, Observer {
            toggleLocationButton(it)
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                handleError(it)
            }
        })

        viewModel.retailerStoreListLiveData.observe(viewLifecycleOwner, Observer {
            // A null or empty list leaves the RecyclerView as it is. Empty states come through
            // displayLiveData instead.
            if (!it.isNullOrEmpty()) {
                binding.retailersListRecyclerView.show()
                storeAdapter.setPaymentLocation(it)
                // Reads out the result count through a format string, for example with 4 stores
                // the count 4 fills the placeholder.
                binding.retailersListRecyclerView.announceForAccessibility(
                    String.format(
                        getString(R.string.incomm_store_result_accessibility),
                        it.size
                    )
                )
            }
        })

        viewModel.displayLiveData.observe(viewLifecycleOwner, Observer {
            // Every display state hides the list first. Only ShowContent shows it again.
            binding.retailersListRecyclerView.hide()
            when (it) {
                is Display.EmptyState.Error -> {
                    // The error state is only shown when errorTextContent is non-null. Its toInt()
                    // value is passed as the message.
                    it.errorTextContent?.apply {
                        binding.emptyStateLayoutSelectRetailer.showError(
                            iconRes = it.errorImageDrawable,
                            title = it.errorTextTitle,
                            message = toInt()
                        )
                    }
                }
                is Display.EmptyState.ShowContent -> {
                    binding.retailersListRecyclerView.show()
                    binding.emptyStateLayoutSelectRetailer.showContent()
                }
                is Display.EmptyState.ShowNoData -> binding.emptyStateLayoutSelectRetailer.showEmpty(
                    iconRes = it.drawable,
                    title = it.descriptionText
                )
                is Display.EmptyState.Loading -> binding.emptyStateLayoutSelectRetailer.showLoading(
                    it.drawable,
                    it.title
                )
                else -> Timber.d("UnImplemented else block: SelectRetailFragment observeLiveData")
            }
        })

        // The view model asks, and the fragment answers by writing permissionHave, because the
        // check needs a Context.
        viewModel.checkPermissionLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true)
                viewModel.permissionHave = checkPermissions()
        })

        //<-----------------------------IsValid----------------------------->//

        viewModel.isValidAddressLiveData.observe(viewLifecycleOwner, Observer {
            when {
                // A valid address enables the search button at full opacity. Otherwise it is
                // disabled and dimmed to 0.6.
                it -> {
                    binding.searchRetailerButton.isEnabled = it
                    binding.searchRetailerButton.alpha = 1f
                }
                else -> {
                    binding.searchRetailerButton.isEnabled = it
                    binding.searchRetailerButton.alpha = 0.6f
                }
            }
        })

        viewModel.lastTypedAddress.observe(viewLifecycleOwner, Observer {
            lastTypedAddress = it
        })

        viewModel.accessibilityLiveData.observe(viewLifecycleOwner, Observer {
            // Focus moves to the empty-state layout before the announcement. Both strings are read
            // together when both ids are present, and otherwise only the first is read.
            binding.emptyStateLayoutSelectRetailer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            if (it.first != null && it.second != null) {
                binding.emptyStateLayoutSelectRetailer.announceForAccessibility("${it.first?.let { id -> getString(id) }}  ${it.second?.let { id -> getString(id) }}")
            } else {
                binding.emptyStateLayoutSelectRetailer.announceForAccessibility(
                    it.first?.let { id ->
                        getString(id)
                    }.toString()
                )
            }
        })
    }

    private fun askPermission() {
        // The request is only made when the permission is not yet granted. A null context compares
        // unequal to GRANTED, so the request is made in that case too.
        if (context?.let {
                checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_FOR_PERMISSIONS
            )
        }
    }

    private fun checkPermissions(): Boolean {
        // Returns false when there is no context.
        return (context?.let {
            checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } ==
                PackageManager.PERMISSION_GRANTED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the retained fragment holds no reference to a destroyed
        // view.
        _binding = null
    }

    private fun toggleLocationButton(on: Boolean?) {
        // Animates the icon swap and field changes that follow.
        TransitionManager.beginDelayedTransition(binding.constraintLayoutSelectRetailer)
        // true enters location mode. false and null both return to typed-address mode and clear
        // the view model's mRequestingLocationUpdates flag.
        when (on) {
            true -> {
                binding.cancelImageView.show()
                binding.locationImageView.hide()
                // This label fires the text watcher, and its error is cleared and disabled just
                // below so the label is not flagged.
                binding.zipCodeEditText.setText(getString(R.string.incomm_current_location))
                binding.zipCodeEditText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.black
                    )
                )
                binding.zipCodeTextInputLayout.isHintEnabled = false
                binding.zipCodeEditText.isFocusableInTouchMode = false
                binding.zipCodeEditText.isEnabled = false
                binding.zipCodeTextInputLayout.error = null
                binding.zipCodeTextInputLayout.isErrorEnabled = false
            }
            else -> {
                binding.cancelImageView.hide()
                binding.locationImageView.show()
                // Restores the text saved when the location button was tapped.
                binding.zipCodeEditText.setText(lastTypedAddress)
                binding.zipCodeTextInputLayout.isHintEnabled = true
                binding.zipCodeEditText.isFocusableInTouchMode = true
                binding.zipCodeEditText.isEnabled = true
                viewModel.mRequestingLocationUpdates = false
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the location request code is handled. RESULT_OK restarts location,
            // RESULT_CANCELED clears the requesting flag, and other result codes are ignored.
            REQUEST_FOR_LOCATION -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.startLocation(false)
                }
                Activity.RESULT_CANCELED ->
                    viewModel.mRequestingLocationUpdates = false
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_FOR_PERMISSIONS -> {
                for (permission in permissions) {
                    // Each permission is handled on its own. If a rationale may be shown, the
                    // denial is only logged. With a null activity the code falls to the else
                    // branch.
                    if (activity != null
                        && shouldShowRequestPermissionRationale(permission)
                    ) {
                        Timber.tag("denied").e(permission)
                    } else {

                        val isGrantPermission = context?.let {
                            checkSelfPermission(
                                it,
                                permission
                            )
                        } == PackageManager.PERMISSION_GRANTED
                        // Granted starts location. Denied with no rationale available asks the
                        // view model to open the settings dialog.
                        if (isGrantPermission)
                            viewModel.startLocation(false)
                        else
                            viewModel.openSettingDialog(true)
                    }
                }
            }
        }
    }

    private fun paymentRecyclerSetup(
        data: IncommBarcodeDetail?,
        amount: Int?,
        walletLoad: Boolean?,
        incommHistoryWalletLoad: Boolean?,
        fareMediumLoad: Boolean?
    ) {
        binding.retailersListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.retailersListRecyclerView.adapter = storeAdapter
        // Opens a Google Maps search URL at the tapped store's coordinates. A null store yields
        // "null,null" in the query.
        storeAdapter.onDirectionClick = {
            val uri =
                "https://www.google.com/maps/search/?api=1&query=${it?.latitude},${it?.longitude}"
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        }
        // Passes this fragment's arguments on, plus the tapped store under "INCOMM_STORE".
        storeAdapter.onItemClick = {

            val intent = Intent(activity, RetailerDetailsActivity::class.java)
            intent.putExtra(INCOMM_BARCODE_DETAIL, data)
            intent.putExtra("INCOMM_STORE", it)
            intent.putExtra(ORDER_INCOMM_AMOUNT, amount)
            intent.putExtra(INCOMM_WALLET_LOAD, walletLoad)
            intent.putExtra(INCOMM_HISTORY_WALLET_LOAD, incommHistoryWalletLoad)
            intent.putExtra(INCOMM_FAREMEDIUM_LOAD, fareMediumLoad)

            if (walletLoad == true) {
                // A wallet load starts the activity for result with 117. This fragment's
                // onActivityResult only acts on the location request code.
                startActivityForResult(intent, 117)
            } else {
                startActivity(intent)
            }

        }
    }

}
