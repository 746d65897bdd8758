/*
 * Declares the operations a V3 pass screen view must provide: setting up views, showing passes,
 * footer text and label sizes, and reacting to response codes and messages.
 */
package co.tallato.sdk;

import co.tallato.mvp.MvpView;

/**
 * Core view methods of the V3 pass screen.
 */

public interface V3View extends MvpView {

    void setUpViews();

    void updatePasses(Passes passes);

    void setExpiryTask();

    void showActivationWarning();

    void hideSplashScreen();

    void setFooterText(String leftColumnText);

    /**
     * Two-column form of the footer, alongside the single-column overload.
     */
    void setFooterText(String leftColumnText, String rightColumnText);

    void setPassLabelsTextSize(int percentage);

    void handleResponseCode(int responseCode);

    void handleResponseMessage(String responseMessage);
}
