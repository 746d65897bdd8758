package co.tallato.formly.adapter.viewholder

import android.view.View

/**
 * Special [FormlyViewHolder] that should expose methods for show/hide the loading indicator
 */
abstract class LoadingViewHolder(itemView: View) : FormlyViewHolder(itemView) {

    /**
     * Implementations show or hide this row's own loading indicator.
     */
    abstract fun showLoading()
    abstract fun hideLoading()
}
