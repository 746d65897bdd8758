/*
 * Draws a labelled drop-down for the items the validator marks as spinners. onBind replaces the
 * adapter and listener on each bind, so a recycled holder never keeps a previous field's options,
 * and the listener shifts positions back past the placeholder row.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import rx.subjects.PublishSubject

/**
 * Drop-down field of a form. The options are the form's data options, after the placeholder when
 * there is one; choosing an option sends the form and the option's id on the selections subject.
 */
class SpinnerAdapterDelegate(
  confHelper: ConfHelper,
  private val dropDownSelections: PublishSubject<Pair<Formly, String?>>,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper = confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean =
    delegatesValidator.spinner(formly)

  override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
    SpinnerViewHolder(layoutInflater.inflate(R.layout.formly_spinner_select_item, parent, false), dropDownSelections, confHelper)

  class SpinnerViewHolder(
    view: View,
    private val dropDownSelections: PublishSubject<Pair<Formly, String?>>,
    private val confHelper: ConfHelper
  ) : FormlyViewHolder(view) {

    val spinner: Spinner = view.findViewById(R.id.formlySpinner)
    private val label: TextView = view.findViewById(R.id.formlySpinnerLabel)

    override fun onBind(formly: Formly?, forms: List<Formly>) {
      // A null item leaves the row as it was.
      formly ?: return
      val options = formly.data?.allOptions.orEmpty()
      val placeholder = formly.templateOptions.placeholder
      val hasPlaceholder = !placeholder.isNullOrEmpty()
      // Required fields get a trailing asterisk: label "Country" shows "Country*".
      label.text = if (formly.templateOptions.required == true) "${formly.templateOptions.label}*" else formly.templateOptions.label
      label.setTextColor(confHelper.backgroundThemePrimaryTextColor)
      val names = options.map { it.name }.toMutableList()
      // The !! holds because hasPlaceholder already ruled out null.
      if (hasPlaceholder) names.add(0, placeholder!!)
      spinner.adapter = ArrayAdapter(spinner.context, R.layout.formly_spinner_item, names).apply {
        setDropDownViewResource(R.layout.formly_simple_spinner_dropdown_item)
      }
      spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // Placeholder "Choose" with options A (id "a") and B (id "b") gives rows Choose, A, B;
          // row 2 maps to index 1 and sends "b", while row 0 maps to -1 and getOrNull sends null.
          val index = if (hasPlaceholder) position - 1 else position
          // The spinner's first selection after an adapter is set also reaches this listener, so a
          // bind can post the placeholder's null or the first option's id.
          dropDownSelections.onNext(Pair.create(formly, options.getOrNull(index)?.id))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
    }
  }
}
