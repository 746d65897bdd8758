/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so once
 * registered it receives each activity's lifecycle events and ignores them.
 */
package co.tallato.custom_tabs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Registered by the application for every activity; the custom tabs screens keep no state across
 * activity lifecycles, so each callback is empty.
 */
public class CustomTabsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Called for each activity as it is created; savedInstanceState is null on a fresh start and
     * is not read here.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    /**
     * Leaves outState untouched, so nothing extra is restored when an activity is recreated.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
