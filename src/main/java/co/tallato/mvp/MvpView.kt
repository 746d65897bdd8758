package co.tallato.mvp

/**
 * The base MVP view that should be extended by all views.
 */
interface MvpView
