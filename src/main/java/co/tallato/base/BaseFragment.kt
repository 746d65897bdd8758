/*
 * Gives layout-based fragments ButterKnife binding tied to the view's lifetime: views are bound
 * once the view exists and unbound when it is destroyed.
 */
package co.tallato.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * Fragment that inflates [getLayoutRes] and binds its ButterKnife views; the bindings are released
 * with the view.
 */
abstract class BaseFragment : Fragment() {

    private var unbinder: Unbinder? = null

    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        // Unbinding before super releases the view references while the fragment still owns the
        // view; the null keeps a later call from unbinding again.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
