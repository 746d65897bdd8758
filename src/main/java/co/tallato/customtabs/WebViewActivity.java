/*
 * Displays a web page from intent extras like the other WebViewActivity and darkens the status bar
 * from the theme's primary color. When no heading is given, a WebViewClient keeps the action bar
 * in step with each page. It sends links ending in .pdf through the Google Drive embedded viewer.
 * It also reloads a viewer page whose title has not changed since its load began. pageTitle and
 * redirectCount are the state the client's callbacks share for that retry.
 */
package co.tallato.customtabs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import co.tallato.sam.R;

public final class WebViewActivity extends AppCompatActivity {
    public static final String extraTitleKey = WebViewActivity.class.getName() + ".EXTRA_TITLE";
    public static final String extraUrlKey = WebViewActivity.class.getName() + ".EXTRA_URL";

    private String pageTitle = "";
    /**
     * Counts back-to-back viewer reloads. It is reset to 0 whenever a finished page does not
     * qualify, so the cap applies to each run of retries.
     */
    private int redirectCount = 0;

    /**
     * Darkens a color by scaling its HSV value to 70% and leaving hue and saturation alone; for
     * example, a value of 0.8 becomes 0.56.
     */
    private int colorPrimaryToColorPrimaryDark(int colorPrimary) {
        float[] hsv = new float[3];
        Color.colorToHSV(colorPrimary, hsv);
        hsv[2] *= 0.7f;
        return Color.HSVToColor(hsv);
    }

    private void setStatusBarColor() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int colorPrimary = typedValue.data;
        int colorPrimaryDark = colorPrimaryToColorPrimaryDark(colorPrimary);
        getWindow().setStatusBarColor(colorPrimaryDark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view);

        String title = getIntent().getStringExtra(extraTitleKey);
        String url = getIntent().getStringExtra(extraUrlKey);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            if (title != null) {
                actionBar.setTitle(title);
                actionBar.setSubtitle(url);
            } else
                actionBar.setTitle(url);
        }

        setStatusBarColor();

        WebView webView = findViewById(R.id.webView);

        webView.loadUrl(url);

        webView.getSettings().setJavaScriptEnabled(true);

        if (title == null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    if (actionBar != null) {
                        actionBar.setTitle(view.getTitle());
                        actionBar.setSubtitle(url);
                    }

                    // Reload the Drive viewer page while its title stays unchanged, a limited number of times
                    if (view.getTitle().equals(pageTitle)
                            && url.contains("https://drive.google.com/viewerng/viewer?embedded=true&url=") && redirectCount <= 7) {
                        // The check admits counts up to 7 before incrementing, so the count runs
                        // from 0 to 8 and a viewer page is reloaded at most eight times in a row.
                        redirectCount++;
                        view.loadUrl(url);
                    } else {
                        redirectCount = 0;
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Records the title the WebView reports as loading begins, for onPageFinished
                    // to compare against.
                    pageTitle = view.getTitle();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // PDF links are opened through the Google Drive viewer
                    if (url.endsWith(".pdf") && !url.contains("drive.google.com") && !url.contains("docs.google.com")) {
                        // For example, a link ending in /guide.pdf becomes the viewer address
                        // followed by the full original URL, unencoded.
                        url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
                        // Stops the current load and clears only the in-memory cache, since false
                        // keeps disk files, before loading the viewer URL.
                        view.stopLoading();
                        view.clearCache(false);
                        view.loadUrl(url);
                        return true; // then it is not handled by default action
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
