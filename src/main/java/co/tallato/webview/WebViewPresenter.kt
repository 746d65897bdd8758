package co.tallato.webview

import co.tallato.mvp.MvpBasePresenter

class WebViewPresenter : MvpBasePresenter<Any>()
