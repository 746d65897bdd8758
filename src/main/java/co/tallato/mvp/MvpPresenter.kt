package co.tallato.mvp

/**
 * A base presenter interface that should be implemented by all presenters. They are
 * the basic blocks of any MVP implementation.
 *
 * @param V the view type that extends [MvpView].
 */
interface MvpPresenter<V : MvpView> {
  fun attachView(view: V)

  /**
   * retainInstance tells the presenter whether it will be reused for a new view instance.
   */
  fun detachView(retainInstance: Boolean)
}
