package co.tallato.mvp

import android.app.Activity
import android.os.Bundle
import android.view.View

/**
 *  A delegate interface for [androidx.fragment.app.Fragment] which provides the
 *  necessary logic to attach and detach the [MvpPresenter] from the view at the
 *  appropriate lifecycle stages.
 *
 *  @param V the view type that extends [MvpView].
 *  @param P the presenter type that extends [MvpPresenter].
 */
interface FragmentMvpDelegate<V : MvpView, P : MvpPresenter<V>> {
  fun onAttach(activity: Activity)

  /**
   * Called before the view exists, so the presenter can be set up here but not yet attached to a
   * view.
   */
  fun onCreate(savedInstanceState: Bundle?)

  fun onSaveInstanceState(outState: Bundle)

  fun onViewCreated(view: View, savedInstanceState: Bundle?)

  fun onActivityCreated(savedInstanceState: Bundle?)

  fun onStart()

  fun onResume()

  fun onStop()

  fun onPause()

  /**
   * The view is torn down here, so the presenter should be detached before references to it go
   * stale.
   */
  fun onDestroyView()

  fun onDestroy()

  fun onDetach()
}
