// Stand-in for ReactiveNetwork (com.github.pwittchen:reactivenetwork, RxJava 1; not served): emits
// the active network's state now and on each connectivity broadcast until unsubscribed.
package com.github.pwittchen.reactivenetwork.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public final class ReactiveNetwork {

    private ReactiveNetwork() {
    }

    public static Observable<Connectivity> observeNetworkConnectivity(Context context) {
        final Context app = context.getApplicationContext();
        return Observable.create(subscriber -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    subscriber.onNext(current(app));
                }
            };
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            subscriber.add(Subscriptions.create(() -> app.unregisterReceiver(receiver)));
            subscriber.onNext(current(app));
        });
    }

    private static Connectivity current(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only the state is kept here, and no active network reads as DISCONNECTED; the library's
        // Connectivity also carries details such as the network type and name.
        return new Connectivity(info == null ? NetworkInfo.State.DISCONNECTED : info.getState());
    }
}
