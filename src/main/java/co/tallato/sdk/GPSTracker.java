/*
 * Returns the device's last known location without requesting fresh updates, trying the network
 * provider first and then GPS. It returns null when both providers are off, when neither coarse
 * nor fine location permission is granted, when no provider has a stored fix, or when any
 * exception is thrown.
 */
package co.tallato.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public final class GPSTracker {

    public static Location getLocation(Activity activity) {
        Location location = null;
        try {

            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // getting permission status
            boolean hasCoarsePermission = (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

            // With both providers disabled, nothing is read and null is returned.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no network provider is enabled
            } else {
                // Either granted coarse or granted fine permission passes this check.
                if (hasCoarsePermission){
                    // First get location from Network Provider
                    if (isNetworkEnabled && null == location) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }

                    // if GPS Enabled get lat/long using GPS Services
                    if (isGPSEnabled && null == location) {
                        // This is reached only if the network provider is off or had no stored
                        // fix. For example, with network enabled but returning null and GPS
                        // enabled, the GPS fix is used.
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }
}
