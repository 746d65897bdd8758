/*
 * Ties a presenter's lifetime to the fragment rather than to its view. The same presenter is
 * attached to each new view hierarchy and detached when that hierarchy is destroyed. On detach it
 * is told whether the fragment is only being kept across a configuration change.
 */
package co.tallato.mvp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment that creates its presenter in onCreate, attaches it to the view in onViewCreated
 * and detaches it in onDestroyView.
 *
 * @param V the view type that extends [MvpView].
 * @param P the presenter type that extends [MvpPresenter].
 */
abstract class MvpFragment<V : MvpView, P : MvpPresenter<V>> : Fragment(), BaseMvpDelegateCallback<V, P>, MvpView {

    private var currentPresenter: P? = null

    /** Null until onCreate has run. */
    @Suppress("UNCHECKED_CAST")
    override var presenter: P
        get() = currentPresenter as P
        set(value) {
            currentPresenter = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check keeps a presenter already assigned through the presenter property instead
        // of replacing it.
        if (currentPresenter == null) {
            currentPresenter = createPresenter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentPresenter?.attachView(getMvpView())
    }

    override fun onDestroyView() {
        currentPresenter?.detachView(shouldInstanceBeRetained())
        super.onDestroyView()
    }

    /**
     * True only for a retained fragment whose activity is being recreated for a configuration
     * change such as a rotation; a real finish yields false.
     */
    override fun shouldInstanceBeRetained(): Boolean =
        retainInstance && activity?.isChangingConfigurations == true

    /**
     * The cast succeeds only because concrete subclasses also implement V.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpView(): V = this as V

    open fun setMvpView(view: V) {}
}
