/*
 * Implements the fallback by starting WebViewActivity with the URI's string form under
 * extraUrlKey.
 */
package co.tallato.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows the page in the app's own WebViewActivity when no browser supports Custom Tabs.
 */
public class WebViewFallback implements CustomTabsActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.extraUrlKey, uri.toString());
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
