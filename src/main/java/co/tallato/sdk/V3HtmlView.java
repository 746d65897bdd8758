/*
 * Callbacks through which V3HtmlPresenter pushes pass data, numeric response codes, readiness and
 * expiry events to the screen.
 */
package co.tallato.sdk;

import co.tallato.mvp.MvpView;

public interface V3HtmlView extends MvpView {

    void setExpiryTask();

    void passesAreReadyToActivate();

    void updatePasses(Passes passes);

    void handleResponseCode(int results);

    void initializeWebView();

    void showAnimationForActivatedPass();

    void setUpViews();

    void showLoadingSplash();

    void hideLoadingSplash();
}
