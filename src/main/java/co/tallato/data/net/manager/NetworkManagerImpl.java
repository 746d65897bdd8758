/*
 * Monitors connectivity as a BroadcastReceiver. start() registers it for CONNECTIVITY_ACTION on
 * the held context, and stop() unregisters it. While it is registered, each broadcast checks for
 * an active Wi-Fi or mobile network and, if one exists, calls every non-null listener in the map.
 * Calls must alternate, with start() before stop().
 */
package co.tallato.data.net.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class NetworkManagerImpl extends BroadcastReceiver implements NetworkManager {

    private Context context;

    private IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    private Map<String, NetworkManager.Listener> listeners = new HashMap<>();

    public NetworkManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Only Wi-Fi and mobile types count, so other connection types, such as Ethernet, yield
        // false. A missing active network also yields false.
        return (activeNetworkInfo != null)
                && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast that arrives right at registration is skipped, so listeners fire
        // only on later connectivity changes and not on start().
        if (isNetworkAvailable() && !isInitialStickyBroadcast()) {
            for (NetworkManager.Listener listener : listeners.values()) {
                if (listener != null) {
                    listener.onNetworkAvailable();
                }
            }
        }
    }

    @Override
    public void start() {
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public void stop() {
        // Must follow start(), because Android throws IllegalArgumentException when unregistering
        // a receiver that is not registered.
        context.unregisterReceiver(this);
    }
}
