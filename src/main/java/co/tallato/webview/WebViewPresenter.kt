/*
 * Presenter for the web view screen, adding nothing to its base presenter.
 */
package co.tallato.webview

import co.tallato.mvp.MvpBasePresenter
import co.tallato.mvp.MvpView

class WebViewPresenter : MvpBasePresenter<MvpView>()
