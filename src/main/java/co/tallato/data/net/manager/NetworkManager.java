/*
 * Contract for checking connectivity, starting and stopping monitoring, and notifying a listener
 * when a network becomes available.
 */
package co.tallato.data.net.manager;

public interface NetworkManager {

    boolean isNetworkAvailable();

    void start();

    void stop();

    interface Listener {

        void onNetworkAvailable();

    }

}
