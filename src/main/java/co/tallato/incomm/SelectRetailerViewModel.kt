/*
 * Looks up retailer stores either by a typed ZIP code or "city, state" text or by device
 * coordinates, and reports loading, content, empty and error states through LiveData for the
 * screen to observe. getAddress checks the typed text and sets isValidAddressLiveData plus an
 * error string id. getRetailerList then takes the coordinate path when mRequestingLocationUpdates
 * is true and the address path otherwise. startLocation publishes a LocationCallback for
 * observers, and that callback stores coordinates and switches location mode on or off. As a
 * lifecycle observer it asks for updates to stop on pause and restart on resume, and
 * getDefaultZipCode should run before an address search so countryCode is filled.
 */
package co.tallato.incomm

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCaseValue
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.incomm.Incomm
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dependencies are field-injected in init, so they are set before any method here can run.
 */
class SelectRetailerViewModel : BaseViewModel(), LifecycleObserver {

    @Inject
    lateinit var getRetailersWithAddressUseCase: GetRetailersWithAddressUseCase

    @Inject
    lateinit var getRetailersWithLocationUseCase: GetRetailersWithLocationUseCase

    @Inject
    lateinit var configHelper: ConfHelper

    /**
     * Filled by getDefaultZipCode and used as the prefix of the address query.
     */
    private var countryCode: String? = null

    /**
     * A value of 0.0 in either coordinate is read by getRetailerList as no location fix yet.
     */
    private var latitude: Double = 0.0

    private var longitude: Double = 0.0

    //Location and address
    private var locationCallback: LocationCallback? = null
    val startLocationLiveData: MutableLiveData<LocationCallback> by lazy { MutableLiveData<LocationCallback>() }
    val openSettingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val stopLocationUpdateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val addressErrorLiveData: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }
    val locationAvailabilityLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    val retailerStoreListLiveData: MutableLiveData<List<Incomm>> by lazy { MutableLiveData<List<Incomm>>() }
    val checkPermissionLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val defaultZipCode: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }
    val isValidAddressLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val lastTypedAddress: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val accessibilityLiveData: MutableLiveData<Pair<Int, Int?>> by lazy { MutableLiveData<Pair<Int, Int?>>() }

    /**
     * True means coordinate search mode. It is set by the location callback and also forces
     * getAddress to report the input as valid.
     */
    var mRequestingLocationUpdates = false

    /**
     * Set from outside this class; startLocation builds no callback while it is false.
     */
    var permissionHave = false

    /**
     * Makes the deferred coordinate search in getRetailerList run only once, even when several
     * location results arrive.
     */
    var locationHandled = false

    var locationCoordinatesCallback: ((Pair<Double, Double>) -> Unit)? = null

    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Shows the loading state itself. The coordinate variant relies on getRetailerList to have set
     * it already.
     */
    private fun getRetailerListWithAddress(address: String, radius: Double, orderUuid: String) = uiScope.launch {
        displayLiveData.value =
            Display.EmptyState.Loading(
                R.drawable.ic_retailer,
                R.string.incomm_loading_button_accessibility
            )
        accessibilityLiveData.value = Pair(R.string.incomm_loading_button_accessibility, null)

        val params = GetRetailersWithAddressUseCaseValue(
            address, radius, orderUuid
        )

        when (val responseResult = getRetailersWithAddressUseCase(params)) {
            is Result.Success -> {
                // A null response or a null store list reaches setRetailerData as null, which
                // shows the no-result state.
                setRetailerData((responseResult.data as IncommStoreListResponse?)?.incommStoreList)
            }
            is Result.Failure -> {
                // Only the first error of the failure is shown.
                setRetailerError(responseResult.bmError.first())
            }
            else -> {
                Timber.d("UnImplemented else block: SelectRetail getRetailerListWithAddress")
            }
        }
    }

    private fun getRetailerListWithLocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        orderUuid: String
    ) = uiScope.launch {
        val params = GetRetailersWithLocationUseCaseValue(
            latitude,
            longitude,
            radius,
            orderUuid
        )

        when (val responseResult = getRetailersWithLocationUseCase(params)) {
            is Result.Success -> {
                setRetailerData((responseResult.data as IncommStoreListResponse?)?.incommStoreList)
            }
            is Result.Failure -> {
                setRetailerError(responseResult.bmError.first())
            }
            else -> {
                Timber.d("UnImplemented else block: SelectRetailerViewModel getRetailerListWithLocation")
            }
        }
    }

    /**
     * matches() requires the whole input to match the regex, not just a substring.
     */
    private fun isValidPattern(regex: String, input: String): Boolean {
        return Pattern.compile(regex).matcher(input).matches()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifeCyclePause() {
        stopLocationUpdate(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onLifeCycleResume() {
        startLocation(true)
        // Set after startLocation, so startLocation still sees the permissionHave value from
        // before this recheck.
        checkPermissionLiveData.value = true
    }

    private fun setRetailerData(incommStoreList: List<Incomm>?) {
        // Null and empty lists both show the no-result state, and retailerStoreListLiveData keeps
        // its previous value.
        if (incommStoreList.isNullOrEmpty()) {
            displayLiveData.value =
                Display.EmptyState.ShowNoData(
                    R.drawable.ic_retailer, R.string.incomm_no_result_found
                )
            accessibilityLiveData.value =
                Pair(R.string.incomm_no_result_found, null)
        } else {
            displayLiveData.value =
                Display.EmptyState.ShowContent()
            retailerStoreListLiveData.value = incommStoreList
        }
    }

    private fun setRetailerError(e: BMError) {
        // Error code 107 gets its own title and body strings. Every other code gets the generic
        // error pair. The same ids go to accessibilityLiveData.
        when (e.code) {
            107 -> {
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.change_password_popup_conErrorTitle, R.string.change_password_Popup_con_error_body
                )
                accessibilityLiveData.value = Pair(R.string.change_password_popup_conErrorTitle, R.string.change_password_Popup_con_error_body)
            } else -> {
                displayLiveData.value =
                    Display.EmptyState.Error(
                        R.drawable.error_material, R.string.popup_error, R.string.something_went_wrong
                    )
                accessibilityLiveData.value =
                    Pair(
                        R.string.popup_error,
                        R.string.something_went_wrong
                    )
            }
        }
    }

    /**
     * Example traces: "12345" is valid; "1234" gives the five-digit error; "12 ab" gives the
     * numeric-only error; "Austin, TX" is valid; "Austin TX" gives the city/state error.
     */
    fun getAddress(doctorName: String?) {
        if (doctorName.isNullOrEmpty()) {
            isValidAddressLiveData.value = false
            addressErrorLiveData.value = R.string.incomm_location_cannot_empty
        } else {
            // Catches digits followed by letters, such as "123ab" or "12 ab", before the
            // digits-only check can run.
            if (isValidPattern("[0-9]+\\s*[a-zA-Z]+", doctorName)) {//validate alphanumeric
                isValidAddressLiveData.value = false
                addressErrorLiveData.value = R.string.incomm_zip_should_only_5_digit_numeric


            } else if (TextUtils.isDigitsOnly(doctorName)) {//validate digit
                // Digits-only input passes only at exactly five digits.
                if (isValidPattern("^(\\d{5})$", doctorName)) { //validate 5 digit
                    isValidAddressLiveData.value = true
                    addressErrorLiveData.value = null
                } else {
                    isValidAddressLiveData.value = false
                    addressErrorLiveData.value = R.string.incomm_zip_should_only_5_digit

                }
            } else {
                // Needs letters or spaces on both sides of a single comma, so "New York, NY"
                // passes and "NY 10001" does not.
                if (isValidPattern("^[a-zA-Z\\s]+\\,[a-zA-Z\\s]+$", doctorName)) {//validate alphanumeric with comma
                    addressErrorLiveData.value = null
                    isValidAddressLiveData.value = true
                } else {
                    isValidAddressLiveData.value = false
                    addressErrorLiveData.value = R.string.incomm_enter_as_city_state
                }
            }
        }

        // In location mode the text does not matter, so validity is forced true. A previously set
        // addressErrorLiveData value stays as it was.
        if (mRequestingLocationUpdates) {
            isValidAddressLiveData.value = true
        }
    }


    fun getRetailerList(radius: Double, zipCode: String?, orderUuid: String) {
        if (mRequestingLocationUpdates) {
            displayLiveData.value =
                Display.EmptyState.Loading(
                    R.drawable.ic_retailer,
                    R.string.incomm_loading_button_accessibility
                )
            accessibilityLiveData.value = Pair(R.string.incomm_loading_button_accessibility, null)
            // With no fix yet, the search is stored in locationCoordinatesCallback, which
            // onLocationResult invokes. locationHandled is reset so this new callback runs the
            // search once.
            if (latitude == 0.0 || longitude == 0.0) {
                locationHandled = false
                locationCoordinatesCallback = {
                    if (!locationHandled) {
                        getRetailerListWithLocation(it.first, it.second, radius, orderUuid)
                        locationHandled = true
                    }
                }
            } else {
                getRetailerListWithLocation(latitude, longitude, radius, orderUuid)
            }
        } else {
            // With countryCode "US" and zipCode "12345", the query sent is "US 12345".
            getRetailerListWithAddress("$countryCode $zipCode", radius, orderUuid)
        }
    }

    fun openSettingDialog(isOpen: Boolean) {
        openSettingLiveData.value = isOpen
    }

    fun startLocation(isStart: Boolean) {
        // A callback is built only when the current mode equals isStart and permission is held. On
        // resume this means location mode must already be on.
        if (mRequestingLocationUpdates == isStart && permissionHave) {
            locationCallback = object : LocationCallback() {
                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    super.onLocationAvailability(locationAvailability)
                    // Availability changes switch between coordinate and address mode and notify
                    // observers.
                    mRequestingLocationUpdates = locationAvailability.isLocationAvailable
                    locationAvailabilityLiveData.value = mRequestingLocationUpdates
                }

                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Only the first location in the batch is used.
                    latitude = locationResult.locations.first().latitude
                    longitude = locationResult.locations.first().longitude
                    // Runs any pending deferred search before location mode is set true.
                    locationCoordinatesCallback?.invoke(Pair(latitude, longitude))
                    mRequestingLocationUpdates = true
                    locationAvailabilityLiveData.value = mRequestingLocationUpdates
                }
            }
            // Handed to observers of startLocationLiveData, which are expected to register it for
            // updates.
            startLocationLiveData.value = locationCallback
        }
    }


    fun stopLocationUpdate(isStop: Boolean) {
        // Only publishes the flag; observers of stopLocationUpdateLiveData do the actual stopping.
        stopLocationUpdateLiveData.value = isStop
    }

    fun getDefaultZipCode() = uiScope.launch {
        // countryCode is set before defaultZipCode is published. An observer that reacts to the
        // zip code by searching therefore gets the country prefix.
        countryCode = configHelper.getCountryCode()
        val defaultLocation = configHelper.zipCode
        defaultZipCode.value = defaultLocation
    }

}
