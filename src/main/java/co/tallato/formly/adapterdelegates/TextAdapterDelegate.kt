/*
 * Draws a read-only heading and body for items the validator marks as text, hiding each view whose
 * text is empty so no blank gap remains.
 */
package co.tallato.formly.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.databinding.FormlyTextItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.FormlyUtil
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper

/**
 * Read-only text of a form: the label as a heading and the description below it, with its links.
 */
class TextAdapterDelegate(
  confHelper: ConfHelper,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.textAdapter(formly)

  override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
    TextViewHolder(FormlyTextItemBinding.inflate(layoutInflater, parent, false), confHelper)

  class TextViewHolder(private val binding: FormlyTextItemBinding, private val confHelper: ConfHelper) :
    FormlyViewHolder(binding.root) {

    override fun onBind(formly: Formly?, forms: List<Formly>) {
      val options = formly?.templateOptions
      binding.text.text = options?.label
      // A null item or empty label hides the heading, though the label text is still assigned.
      binding.text.visibility = if (options?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.text.setTextColor(confHelper.backgroundThemePrimaryTextColor)
      val description = options?.description
      // Both views get their visibility set on every bind, so a recycled row keeps no old state.
      if (description.isNullOrEmpty()) {
        binding.textView.visibility = View.GONE
      } else {
        binding.textView.visibility = View.VISIBLE
        binding.textView.setTextColor(confHelper.backgroundThemePrimaryTextColor)
        // The description is treated as HTML and handed to FormlyUtil to render.
        FormlyUtil.setTextViewHTML(binding.textView, description)
      }
    }
  }
}
