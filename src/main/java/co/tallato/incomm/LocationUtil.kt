/*
 * Checks the device location settings, then requests high-accuracy fused location updates on
 * behalf of a fragment's activity. startLocationUpdates stops any earlier updates, calls init to
 * store the callback and build the request, and registers the callback only after the settings
 * check succeeds. A resolvable failure hands the system resolution screen to the fragment with the
 * caller's request code. The client, request and callback live in this singleton between calls, so
 * stopLocationUpdates removes whichever callback the last init stored. openSettings offers a
 * dialog that leads to the app's details settings screen.
 */
package co.tallato.incomm

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import co.tallato.sam.R
import co.tallato.sdk.showMaterialDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import timber.log.Timber
import java.util.concurrent.TimeUnit

object LocationUtil {
    /**
     * Assigned only inside startLocationUpdates, once an activity is available.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var settingsClient: SettingsClient
    /**
     * Kept after stopping as well, so it is shared state between start and stop.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Stores the callback and builds a request for high-accuracy fixes. Interval and fastest
     * interval are both 60 s (60000 ms), so updates arrive at most once a minute. The settings
     * request wraps that same request, so init must run before checkLocationSettings.
     */
    fun init(callback: LocationCallback?) {
        this.locationCallback = callback
        locationRequest = LocationRequest().apply {
            interval = TimeUnit.SECONDS.toMillis(60)
            fastestInterval = TimeUnit.SECONDS.toMillis(60)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
    }

    /**
     * Does nothing if the fragment is null or has no context. The positive button opens this app's
     * details settings, and the negative button only dismisses the dialog.
     */
    fun openSettings(fragment: Fragment?) {
        fragment?.context?.showMaterialDialog(
            title = R.string.dialog_title_location_service_disabled,
            message = R.string.dialog_message_location_service_disabled,
            positiveText = R.string.location_service_setting_dialog_positive_title,
            negativeText = R.string.location_service_setting_dialog_negative_title,
            positiveListener = { _, _ ->
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:co.tallato.sam")
                )
                fragment.startActivity(intent)
            },
            negativeListener = { materialDialog, _ -> materialDialog.dismiss() })
    }

    fun startLocationUpdates(fragment: Fragment?, requestCode: Int, callback: LocationCallback?) {
        // The old callback is removed before init replaces the stored one. Otherwise it would stay
        // registered with no reference left to remove it.
        stopLocationUpdates()
        // With no activity nothing is requested. Earlier updates are still stopped and the old
        // callback stays stored.
        fragment?.activity?.let { activity ->
            init(callback)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
            settingsClient = LocationServices.getSettingsClient(activity)

            settingsClient.checkLocationSettings(locationSettingsRequest)
                ?.addOnSuccessListener(activity) {
                    // Updates are delivered on the looper of the thread running this listener. If
                    // that thread has no looper, nothing is registered.
                    locationCallback?.let { callback ->
                        Looper.myLooper()?.let { looper ->
                            fusedLocationClient.requestLocationUpdates(
                                locationRequest,
                                callback,
                                looper
                            )
                        }
                    }
                }
                ?.addOnFailureListener(activity) { exception ->
                    when ((exception as ApiException).statusCode) {
                        // The result of the resolution screen returns to the fragment with
                        // requestCode. No updates are requested on this path, so they begin only
                        // if start is called again.
                        CommonStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                fragment.startIntentSenderForResult(
                                    (exception as ResolvableApiException).resolution.intentSender,
                                    requestCode,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null
                                )
                            } catch (sie: IntentSender.SendIntentException) {
                                // Failing to launch the resolution screen is only logged, and no
                                // updates start.
                                Timber.tag("Location").i("PendingIntent unable to execute request.")
                            }
                        }
                        // Only logged. Any other status code falls through silently, and no
                        // updates start either way.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            Timber.tag("Location")
                                .e("Location settings are inadequate, and cannot be fixed here. Fix in Settings.")
                        }
                    }
                }
        }
    }

    /**
     * Does nothing when no callback is stored. Removal completes asynchronously, and its outcome
     * is only logged.
     */
    fun stopLocationUpdates() {
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(this.locationCallback!!)
                .addOnFailureListener {
                    Timber.tag("Location")
                        .e("Location updates failed with exception ${it.localizedMessage}")
                }.addOnSuccessListener {
                    Timber.tag("Location")
                        .e("Location updates Stopped Success")
                }
            // Logged right away, before the asynchronous removal has finished.
            Timber.tag("Location").e("Location updates stopped")
        }
    }
}
