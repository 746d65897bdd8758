package co.tallato.mvp

import java.lang.ref.WeakReference

/**
 * A base presenter implementation. This class manages the view attach/detach operations and
 * provides a consistent API.
 *
 * @param V the view type that extends [MvpView]. This class can be derived to strictly type a view.
 */
open class MvpBasePresenter<V : MvpView> : MvpPresenter<V> {
  /**
   * Held weakly so that a presenter outliving its screen does not keep the view and its context in
   * memory.
   */
  private var viewReference: WeakReference<V>? = null

  override fun attachView(view: V) {
    viewReference = WeakReference(view)
  }

  /**
   * Clears the reference whatever retainInstance says; after this, getView returns null until
   * attachView is called again.
   */
  override fun detachView(retainInstance: Boolean) {
    viewReference?.clear()
    viewReference = null
  }

  /**
   * Get the attached view. You should always call [isViewAttached] to check
   * if the view is attached to avoid NullPointerExceptions.
   *
   * @return the view or null if not attached.
   * @see isViewAttached
   */
  fun getView(): V? = viewReference?.get()

  /**
   * Also false when the view was collected without detachView being called.
   */
  fun isViewAttached(): Boolean = viewReference?.get() != null
}
