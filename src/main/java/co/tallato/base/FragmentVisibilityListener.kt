/*
 * A single-method callback that BaseMvvmFragment calls with true after view creation and with
 * false on view destruction.
 */
package co.tallato.base

/**
 * Told when a fragment opened on top of the listener becomes visible (true) or goes away (false).
 */
interface FragmentVisibilityListener {
    fun onVisibilityChange(isVisible: Boolean)
}
