/*
 * Renders a form row with a parent dropdown, plus either a child dropdown or a child text input
 * depending on the chosen parent option, and reports each choice or text as a (Formly, value)
 * pair. The delegate claims rows through the validator and builds a MultiSpinnerViewHolder. In
 * onBind the holder finds the "input" and "select" children and wires both spinners. Selecting a
 * parent option emits its id, then shows the child spinner or the text input. setChildValue
 * followed by setParentSpinnerValue restores saved answers through the pendingChildRestore flag.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import co.tallato.databinding.FormlyMultiSpinnerItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

class MultiSpinnerAdapterDelegate(private val configHelper: ConfHelper,
                                  private val dropDownSelections: PublishSubject<Pair<Formly, String>>,
                                  private val formlyDelegatesValidator: FormlyDelegatesValidator?)
    : FormlyAdapterDelegate(configHelper) {

    /**
     * With no validator, the delegate never claims a row.
     */
    override fun isFormlyForType(formly: Formly?, viewType: Int, items: List<Formly>) =
            formlyDelegatesValidator?.multiSpinner(formly) ?: false

    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
            MultiSpinnerViewHolder(
                    binding = FormlyMultiSpinnerItemBinding.inflate(layoutInflater, parent, false),
                    dropDownSelections = dropDownSelections,
                    confHelperX = configHelper)

    /**
     * Base input handling (text, layout, validation) is bound to the "input" child. The two
     * spinners are driven here from the parent row's allOptions.
     */
    class MultiSpinnerViewHolder(private val binding: FormlyMultiSpinnerItemBinding,
                                 dropDownSelections: PublishSubject<Pair<Formly, String>>,
                                 confHelperX: ConfHelper) :
            InputViewHolder(binding.root, dropDownSelections, confHelperX) {

        // Saved child answer: an item id when the child is a spinner, or raw text when it is the
        // text input. It is read only while pendingChildRestore is set.
        private var childValue: String = ""

        private var inputFormly: Formly? = null

        private var selectFormly: Formly? = null

        // One adapter is kept for the holder's life. showChildSpinner clears and refills it for
        // each parent choice.
        private val childAdapter: ArrayAdapter<String> =
                ArrayAdapter(binding.root.context,
                        R.layout.formly_spinner_item)

        // Set by setParentSpinnerValue and cleared by the next showChildSpinner or
        // showChildEditText, so childValue is applied once and later parent changes start the
        // child fresh.
        private var pendingChildRestore: Boolean = false

        override fun textView(): TextView = binding.textView

        override fun textInputLayout(): TextInputLayout = binding.childInputLayout

        override fun editText(): EditText = binding.childEditText

        // Adds a "*" only when required is exactly true. A null or false value leaves the label
        // unchanged.
        private fun getFormattedLabel(options: TemplateOptions) =
                if (options.required != null && options.required == true)
                    options.let { "${options.label}*" }
                else
                    options.label


        private fun hideSpinnerLayout() {
            binding.childSpinner.hide()
            binding.childLabel.invisible()
        }

        // Does nothing unless spinner, label and options are all non-null. The label text comes
        // from templateOptions, and selections go to itemSelectedCallback.
        private fun setUpSpinnerAndLabel(spinner: Spinner?, textView: TextView?, templateOptions: TemplateOptions?,
                                         arrayAdapter: ArrayAdapter<String>,
                                         itemSelectedCallback: ((parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit)) {
            if (spinner != null && textView != null && templateOptions != null) {
                textView.text = templateOptions.label
                arrayAdapter.setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item)
                spinner.adapter = arrayAdapter

                // Lets the spinner take focus on touch, so the focus listener below can open the
                // dropdown and recolour the label.
                spinner.isFocusableInTouchMode = true
                spinner.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        textView.text = getFormattedLabel(templateOptions)
                        v.performClick()
                        // Losing focus sets the label to the primary text colour at alpha 122 of
                        // 255, a little under half opacity.
                        textView.setTextColor(confHelper.accentThemeAccentColor)
                    } else
                        textView.setTextColor(ColorUtils.setAlphaComponent(confHelper.backgroundThemePrimaryTextColor,
                                122))
                }

                spinner.setOnTouchListener { spinnerView, _ ->
                    textView.text = getFormattedLabel(templateOptions)
                    spinnerView?.performClick()
                    // Returning false leaves the touch to the spinner's own handling.
                    false
                }

                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        themeSelectedItem()
                    }

                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        itemSelectedCallback.invoke(parent, view, position, id)
                    }

                }
            }

        }

        // Checks the parent option at the spinner's current position. A non-empty items list means
        // a child dropdown; otherwise free text.
        private fun onParentSpinnerItemSelected() {
            if (!formly?.data?.allOptions?.get(binding.parentSpinner.selectedItemPosition)?.items.isNullOrEmpty()) {
                showChildSpinner()
            } else {
                showChildEditText()
            }
        }

        private fun showChildEditText() {
            hideSpinnerLayout()
            binding.childInputLayout.show()
            if (pendingChildRestore) {
                binding.childInputLayout?.editText?.setText(childValue)
                pendingChildRestore = false
            }
            // Emits the current text even when it is empty, so the input child's value follows the
            // parent change.
            textChanges.onNext(Pair(inputFormly!!, binding.childInputLayout?.editText?.text.toString()))

        }

        private fun showChildSpinner() {
            var selectedIndex = 0
            if (pendingChildRestore) {
                // If childValue matches no item id, this gives -1. The pending flag is still
                // cleared, and the block below is skipped, leaving the child views as they were.
                selectedIndex = getChildPositionFromResponseValue()
                pendingChildRestore = false
            }
            val childOptions = formly?.data?.allOptions?.get(binding.parentSpinner.selectedItemPosition)?.items
            if (!childOptions.isNullOrEmpty() && selectedIndex > -1) {
                binding.childSpinner.show()
                binding.childLabel.show()
                binding.childInputLayout.hide()
                // Clears any text typed while the input was showing, so a hidden text answer is
                // not kept.
                binding.childInputLayout?.editText?.text?.clear()
                childAdapter.clear()
                childAdapter.addAll(childOptions.map { it.name })
                childAdapter.notifyDataSetChanged()
                binding.childSpinner?.setSelection(selectedIndex)
                // Example: items [x, y] with childValue "y" gives index 1, selects "y" and emits
                // (selectFormly, "y").
                textChanges.onNext(Pair(selectFormly!!, formly?.data?.allOptions?.get(binding.parentSpinner.selectedItemPosition)?.items?.get(selectedIndex)?.id!!))
            }
        }

        // Returns -1 both when no item id matches and when the option has no items list.
        private fun getChildPositionFromResponseValue(): Int =
                formly?.data?.allOptions!![binding.parentSpinner.selectedItemPosition]?.items?.indexOfFirst {
                    it.id == childValue
                } ?: -1


        // The input check in super runs only while the text input is visible; otherwise the
        // row reports valid.
        override fun isValid(): Boolean {
            // Validate the childInputLayout.
            if (binding.childInputLayout.visibility == View.VISIBLE) {
                return super.isValid()
            }

            return true
        }

        private fun themeSelectedItem() {
            val parentSpinnerSelectedOption = binding.parentSpinner.selectedView
            if (parentSpinnerSelectedOption is TextView)
                parentSpinnerSelectedOption.setTextColor(confHelper.backgroundThemePrimaryTextColor)
        }

        // Does nothing for this row.
        override fun equalityError() {

        }

        override fun onBind(data: Formly?, forms: List<Formly>) = binding.run {
            inputFormly = data?.child?.firstOrNull { it.type == "input" }
            selectFormly = data?.child?.firstOrNull { it.type == "select" }
            // The base holder is bound to the "input" child rather than to the row itself.
            super.onBind(inputFormly, forms)

            if (data?.data != null && data.data?.allOptions != null) {
                data.data?.allOptions?.let { allOptions ->
                    val parentSpinnerSelectAdapter = ArrayAdapter(
                            itemView.context,
                            R.layout.formly_spinner_item,
                            allOptions.map { it.name })

                    // The child spinner shows the input child's label. Its picks emit the selected
                    // item's id under selectFormly, looked up in the current parent option.
                    setUpSpinnerAndLabel(binding.childSpinner,
                            binding.childLabel, inputFormly?.templateOptions,
                            childAdapter) { _, _, position, _ ->
                        textChanges.onNext(Pair.create(selectFormly,
                                allOptions[binding.parentSpinner.selectedItemPosition].items[position].id
                        ))
                    }

                    // Parent picks restyle the selected text, emit the option id under the row's
                    // Formly, and then switch the child view. The emit comes first, so the parent
                    // value is sent before any child value.
                    setUpSpinnerAndLabel(binding.parentSpinner, binding.parentLabel, data.templateOptions,
                            parentSpinnerSelectAdapter) { _, _, position, _ ->
                        themeSelectedItem()
                        textChanges.onNext(Pair.create(data, allOptions[position].id))
                        onParentSpinnerItemSelected()
                    }
                }
            }
        }

        fun setChildValue(value: String) {
            childValue = value
        }

        // Example: options [A, B], id "B" gives position 1 and selects it, and the listener then
        // restores the child. An unknown id changes nothing. Position 0 is handled directly,
        // because the spinner already sits at 0 and selecting it again would not call
        // onItemSelected.
        fun setParentSpinnerValue(id: String) {
            val position = formly?.data?.allOptions?.indexOfFirst { it.id == id }
            if (position != null && position > -1) {
                pendingChildRestore = true
                if (position == 0) {
                    textChanges.onNext(Pair.create(formly, id))
                    onParentSpinnerItemSelected()
                } else binding.parentSpinner?.setSelection(position, true)
            }
        }
    }
}
