/*
 * Emits true or false for network connectivity while it is observed. It posts the current state
 * when it becomes active, then follows the default network's callbacks until no observer is
 * active.
 */
package co.tallato.widgets.util

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because these callbacks arrive off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        val isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
        postValue(isConnected)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
