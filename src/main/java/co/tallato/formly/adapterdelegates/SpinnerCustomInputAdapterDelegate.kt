/*
 * Draws a drop-down whose options can reveal a free-text input. onBind lets InputViewHolder bind
 * first, then fills the spinner, hides the input and installs a listener that posts the typed text
 * or the chosen option's id on textChanges; setSpinnerValue preselects a saved value, parking it
 * in pendingValue while the holder's formly has no options.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import co.tallato.databinding.FormlySpinnerCustomInputItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

/**
 * Drop-down field whose options may ask for the value to be typed: choosing such an option shows
 * the text input, any other option sends its id on the text changes subject.
 */
class SpinnerCustomInputAdapterDelegate(
  confHelper: ConfHelper,
  private val textChanges: PublishSubject<Pair<Formly, String>>,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.spinnerWithCustomInput(formly)

  override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
    SpinnerInputViewHolder(FormlySpinnerCustomInputItemBinding.inflate(layoutInflater, parent, false), textChanges, confHelper)

  class SpinnerInputViewHolder(
    private val binding: FormlySpinnerCustomInputItemBinding,
    textChanges: PublishSubject<Pair<Formly, String>>,
    confHelper: ConfHelper
  ) : InputViewHolder(binding.root, textChanges, confHelper) {

    // A value given to setSpinnerValue before options existed; applied at the end of the next
    // onBind and then cleared.
    private var pendingValue: String? = null

    override fun editText(): EditText = binding.inputEditText

    override fun textInputLayout(): TextInputLayout = binding.inputLayout

    override fun textView(): TextView = binding.errorTextView

    override fun equalityError() {}

    // While the input is hidden an option supplies the value, so InputViewHolder's text checks are
    // skipped and the field counts as valid.
    override fun isValid(): Boolean =
      if (binding.inputLayout.visibility == View.VISIBLE) super.isValid() else true

    override fun onBind(formly: Formly?, forms: List<Formly>) {
      super.onBind(formly, forms)
      formly ?: return
      val options = formly.data?.allOptions.orEmpty()
      binding.parentLabel.text = formly.templateOptions.label
      binding.parentLabel.setTextColor(confHelper.backgroundThemePrimaryTextColor)
      // Hidden at the start of each bind; only a typed-input option or a restored value shows it.
      binding.inputLayout.visibility = View.GONE
      // No placeholder row here, so spinner positions equal option indexes.
      binding.spinner.adapter = ArrayAdapter(binding.root.context, R.layout.formly_spinner_item, options.map { it.name }).apply {
        setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item)
      }
      binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          val option = options.getOrNull(position) ?: return
          if (isCustomInput(option.type)) {
            binding.inputLayout.visibility = View.VISIBLE
            // Posts the text already in the input, an empty string if none, in place of an option
            // id.
            textChanges.onNext(Pair.create(formly, binding.inputEditText.text?.toString().orEmpty()))
          } else {
            binding.inputLayout.visibility = View.GONE
            textChanges.onNext(Pair.create(formly, option.id))
          }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
      // Runs last so the adapter and listener exist before a parked value selects a row.
      pendingValue?.let { setSpinnerValue(it) }
    }

    /** Selects the option with this id or name; an unknown value is typed into the input. */
    fun setSpinnerValue(value: String?) {
      value ?: return
      val options = formly?.data?.allOptions
      if (options == null) {
        // No options yet: keep the value for the next onBind.
        pendingValue = value
        return
      }
      // Cleared before applying, so a later bind does not reapply an old value.
      pendingValue = null
      // Matches id or name, ignoring case; with options Bus (id "bus") and Other (type
      // "custom_input"), "BUS" selects Bus, while "tram" matches nothing.
      val index = options.indexOfFirst { it.id.equals(value, true) || it.name.equals(value, true) }
      if (index >= 0) {
        binding.spinner.setSelection(index, false)
      } else {
        // Unmatched values select the first typed-input option, if any, and the raw text is put
        // into the shown input; "tram" selects Other and fills in "tram".
        val customIndex = options.indexOfFirst { isCustomInput(it.type) }
        if (customIndex >= 0) binding.spinner.setSelection(customIndex, false)
        binding.inputLayout.visibility = View.VISIBLE
        binding.inputEditText.setText(value)
      }
    }

    // Both "custom_input" and "input" mark a typed option, case ignored; a null type matches
    // neither.
    private fun isCustomInput(type: String?): Boolean =
      type.equals("custom_input", true) || type.equals("input", true)
  }
}
