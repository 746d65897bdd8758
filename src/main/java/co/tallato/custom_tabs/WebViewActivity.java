/*
 * Shows a web page in a WebView inside an activity with an up button, reading the address and an
 * optional heading from intent extras. With a heading, the action bar shows it above the address.
 * Without one, the bar first shows the address, then a WebViewClient swaps in each finished page's
 * title and URL. Pressing up closes the activity.
 */
package co.tallato.custom_tabs;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import co.tallato.sam.R;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Both keys are prefixed with the class name so they do not clash with other extras on the
     * same intent.
     */
    public static final String extraTitle = WebViewActivity.class.getName() + ".EXTRA_TITLE";
    public static final String extraUrl = WebViewActivity.class.getName() + ".EXTRA_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activity);

        String title = getIntent().getStringExtra(extraTitle);
        String url = getIntent().getStringExtra(extraUrl);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            if (title != null) {
                actionBar.setTitle(title);
                actionBar.setSubtitle(url);
            } else
                actionBar.setTitle(url);
        }

        WebView webView = findViewById(R.id.webView);

        webView.loadUrl(url);

        webView.getSettings().setJavaScriptEnabled(true);

        if (title == null) {
            if (actionBar != null)
                actionBar.setTitle(url);

            // Without an explicit title, show the loaded page's title and address
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    if (actionBar != null) {
                        // Here url is the finished page's address, which may differ from the one
                        // loaded at start once links or redirects move the view elsewhere.
                        actionBar.setTitle(view.getTitle());
                        actionBar.setSubtitle(url);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the up arrow is handled here; every other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
