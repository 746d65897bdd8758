/*
 * The generic type lets each layout pass its own item type.
 */
package co.tallato.base

import android.view.View

/**
 * Click handler that data-bound layouts call with the clicked view and the item bound to it.
 */
interface BaseHandler<T> {
    fun onClick(view: View, data: T?)
}
