/*
 * Draws a switch for items the validator marks as switches, set from the field's label, default
 * value and editable flag; the holder adds no listener, so toggles are not reported from here.
 */
package co.tallato.formly.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import co.tallato.databinding.FormlySwitchItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper

/**
 * On/off field of a form, labelled with the field's label and set to its default value.
 */
class SwitchAdapterDelegate(
  confHelper: ConfHelper,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.switchAdapterDelegate(formly)

  override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
    SwitchViewHolder(FormlySwitchItemBinding.inflate(layoutInflater, parent, false), confHelper)

  class SwitchViewHolder(private val binding: FormlySwitchItemBinding, private val confHelper: ConfHelper) :
    FormlyViewHolder(binding.root) {

    override fun onBind(formly: Formly?, forms: List<Formly>) {
      binding.switch1.text = formly?.templateOptions?.label
      binding.switch1.setTextColor(confHelper.backgroundThemePrimaryTextColor)
      // Only a Boolean true checks it; null or any other default leaves it off.
      binding.switch1.isChecked = formly?.defaultValue == true
      // A null editable flag or null item leaves the switch enabled; only false disables it.
      binding.switch1.isEnabled = formly?.templateOptions?.editable != false
    }
  }
}
