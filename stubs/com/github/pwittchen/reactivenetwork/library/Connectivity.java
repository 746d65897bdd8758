// Stand-in for ReactiveNetwork (com.github.pwittchen:reactivenetwork, RxJava 1; not served): the
// network state read from ConnectivityManager.
package com.github.pwittchen.reactivenetwork.library;

import android.net.NetworkInfo;

public final class Connectivity {

    private final NetworkInfo.State state;

    Connectivity(NetworkInfo.State state) {
        this.state = state;
    }

    public NetworkInfo.State getState() {
        return state;
    }
}
