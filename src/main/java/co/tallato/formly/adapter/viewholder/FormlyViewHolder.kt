/*
 * Base RecyclerView holder for one Formly item: bindFormly stores the item in formly before
 * calling the subclass's onBind, so onBind and later calls can read it.
 */
package co.tallato.formly.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.tallato.domain.model.authentication.Formly

abstract class FormlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var formly: Formly? = null
        private set

    fun bindFormly(formly: Formly?, forms: List<Formly>) {
        this.formly = formly
        onBind(formly, forms)

    }

    protected abstract fun onBind(formly: Formly?, forms: List<Formly>)

}
