/*
 * Base for local stores that react to app-wide login and logout broadcasts sent through
 * LocalBroadcastManager. A login broadcast sets the token carried in the intent on SDK. A logout
 * broadcast clears that token and then calls the subclass's deleteAll to wipe its data.
 */
package co.tallato.data.data_store.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.data.sdk.SDK;

public abstract class LocalEntityStoreImpl {

    protected final Context context;

    public LocalEntityStoreImpl(Context context) {
        this.context = context;

        IntentFilter logoutActionFilter = new IntentFilter("LOGOUT");
        // Field initializers run before this constructor body, so both receivers already exist
        // when they are registered here.
        LocalBroadcastManager.getInstance(context).registerReceiver(logoutReceiver, logoutActionFilter);

        IntentFilter loginActionFilter = new IntentFilter("LOGIN");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, loginActionFilter);
    }

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("LOGOUT")) {
                SDK.setOAuthToken(null);
                deleteAll();
            }
        }
    };

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("LOGIN")) {
                // getStringExtra returns null when OAUTH_TOKEN is absent, so a login broadcast
                // without the extra clears the token, as logout does.
                String oauthToken = intent.getStringExtra("OAUTH_TOKEN");
                SDK.setOAuthToken(oauthToken);
            }
        }
    };


    protected abstract void deleteAll();
}
