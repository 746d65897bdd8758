/*
 * Creates the presenter in onCreate, attaches it when the view is created and detaches it when the
 * view is destroyed, so one presenter serves every view the fragment instance creates. Theme
 * colours are applied through three abstract hooks called in a fixed order.
 */
package co.tallato.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import butterknife.ButterKnife
import butterknife.Unbinder
import co.tallato.mvp.BaseMvpDelegateCallback
import co.tallato.mvp.MvpPresenter
import co.tallato.mvp.MvpView

/**
 * Base of the MVP fragments: inflates [getLayoutRes], binds the ButterKnife views and attaches the
 * presenter from [createPresenter] to this view while the view exists.
 */
abstract class BaseMvpFragment<V : MvpView, P : MvpPresenter<V>> : BaseMvvmFragment(), MvpView,
    BaseMvpDelegateCallback<V, P> {

    /**
     * lateinit: reading it before onCreate throws.
     */
    override lateinit var presenter: P

    private var unbinder: Unbinder? = null

    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    protected abstract fun setAccentThemeColors()

    protected abstract fun setDataThemeColors()

    protected abstract fun setBackgroundThemeColors()

    /**
     * Passed to detachView on every view destruction.
     */
    override fun shouldInstanceBeRetained(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun getMvpView(): V = this as V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
        // Views are bound and the presenter is attached before super.onViewCreated, so anything
        // that runs there finds both ready.
        presenter.attachView(getMvpView())
        super.onViewCreated(view, savedInstanceState)
    }

    fun showInfoDialog(@StringRes title: Int, @StringRes message: Int, @StringRes button: Int) =
        showDialog(getString(title), getString(message), getString(button))

    open fun showSessionExpiredError(message: String?) = super.showSessionExpiredErrorDialog(message)

    override fun setUpColors() {
        setAccentThemeColors()
        setDataThemeColors()
        setBackgroundThemeColors()
    }

    override fun onDestroyView() {
        // Detaching comes first, so the presenter lets go of the view before its ButterKnife views
        // are released.
        presenter.detachView(shouldInstanceBeRetained())
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
