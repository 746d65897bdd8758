/*
 * Declares the analytics adapter field once, so every activity of the app gets it from the same
 * injection.
 */
package co.tallato.base;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import co.tallato.analytics.AnalyticsPlatformAdapter;

/**
 * Root of the app's activities. Subclasses inject themselves; the adapter is set by the component.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    public AnalyticsPlatformAdapter analyticsPlatformAdapter;
}
