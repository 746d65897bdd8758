package co.tallato.mvp

/**
 * Interface to represent the methods that a particular screen should
 * implement to handle delegation calls.
 *
 * @param V the view type that extends [MvpView].
 * @param P the presenter type that extends [MvpPresenter].
 */
interface BaseMvpDelegateCallback<V: MvpView, P: MvpPresenter<V>> {

  fun createPresenter(): P

  /**
   * Whether the presenter should survive a configuration change; the value is passed on as the
   * retainInstance flag when the view detaches.
   */
  fun shouldInstanceBeRetained(): Boolean

  var presenter: P

  fun getMvpView(): V
}
