/*
 * Decides where a URL opens: if a Custom Tabs provider package is found, the prepared
 * CustomTabsIntent is pinned to that package and launched, otherwise the caller's
 * CustomTabFallback receives the parsed Uri.
 */
package co.tallato.customtabs;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a page in a Custom Tab when a browser on the device supports them, else hands it to the
 * fallback.
 */
public final class CustomTabsActivityHelper {

    private CustomTabsActivityHelper() {
    }

    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, String url,
                                     CustomTabFallback fallback) {
        // A null URL opens nothing, and the fallback is not called either.
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            // With no provider and no fallback, the URL is silently dropped.
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        } else {
            // Pinning the package makes launchUrl open in the provider found above rather than
            // another handler.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }
}
