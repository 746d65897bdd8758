/*
 * Base for every Formly row delegate in the adapterdelegates4 setup, narrowing its generic
 * callbacks to Formly-specific ones that subclasses implement. The delegate manager asks
 * isForViewType for each position. The matching delegate then creates its holder with a
 * LayoutInflater from the parent's context and binds it with the item and the full list.
 */
package co.tallato.formly.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class FormlyAdapterDelegate(protected val confHelper: ConfHelper) :
  AdapterDelegate<List<Formly>>() {

  override fun isForViewType(items: List<Formly>, position: Int): Boolean =
    isFormlyForType(
      formly = items[position],
      position = position,
      items = items
    )

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    with(LayoutInflater.from(parent.context)) { onCreateFormlyViewHolder(this, parent) }

  /**
   * Payloads are ignored, and the cast requires every holder a subclass creates to be a
   * FormlyViewHolder.
   */
  override fun onBindViewHolder(
    items: List<Formly>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) = (holder as FormlyViewHolder).bindFormly(items[position], items)

  protected abstract fun isFormlyForType(
    formly: Formly?,
    position: Int,
    items: List<Formly>
  ): Boolean

  protected abstract fun onCreateFormlyViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
  ): FormlyViewHolder
}
