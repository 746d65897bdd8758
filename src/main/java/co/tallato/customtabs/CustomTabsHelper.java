/*
 * Lets a browser keep this app's process alive while it shows a Custom Tab: addKeepAliveExtra puts
 * an explicit Intent naming KeepAliveService into the caller's launch intent, and the browser
 * binds that service.
 */
package co.tallato.customtabs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Asks the browser to keep this app alive while a Custom Tab is shown.
 */
public final class CustomTabsHelper {
    private static final String EXTRA_CUSTOM_TABS_KEEP_ALIVE =
            "android.support.customtabs.extra.KEEP_ALIVE";

    private CustomTabsHelper() {
    }

    public static void addKeepAliveExtra(Context context, Intent intent) {
        // The class name is resolved inside this app's own package, so KeepAliveService must be
        // declared in this app's manifest.
        Intent keepAliveIntent = new Intent().setClassName(
                context.getPackageName(), KeepAliveService.class.getCanonicalName());
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent);
    }

    /** Bound by the browser; being bound is all it does. */
    public static class KeepAliveService extends Service {
        private static final Binder binder = new Binder();

        @Override
        public IBinder onBind(Intent intent) {
            return binder;
        }
    }
}
