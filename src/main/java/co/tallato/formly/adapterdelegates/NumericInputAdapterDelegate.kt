/*
 * Provides a numeric text-field row. It reuses EditTextAdapterDelegate's view holder and only
 * swaps in the numeric item layout. Rows are claimed through the validator's
 * numericInputAdapterDelegate check.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import co.tallato.databinding.FormlyNumericInputItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import rx.subjects.PublishSubject

/**
 * A numeric input field.
 */
class NumericInputAdapterDelegate(private var helper: ConfHelper,
                                  private val textChanges: PublishSubject<Pair<Formly, String>>,
                                  private val formlyDelegatesValidator: FormlyDelegatesValidator) : EditTextAdapterDelegate(helper, textChanges, formlyDelegatesValidator) {

    override fun isFormlyForType(formly: Formly?, viewType: Int, items: List<Formly>): Boolean = formlyDelegatesValidator.numericInputAdapterDelegate(formly)

    /**
     * The same textChanges subject and helper passed to the parent delegate go into each holder,
     * so numeric edits are reported on the shared stream.
     */
    override fun onCreateFormlyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FormlyViewHolder =
            NumericInputViewHolder(FormlyNumericInputItemBinding.inflate(layoutInflater, parent, false), textChanges, helper)

    /**
     * Adds no behaviour of its own. All input handling comes from EditTextViewHolder, bound to the
     * numeric layout's root view.
     */
    private inner class NumericInputViewHolder(inputBinding: FormlyNumericInputItemBinding,
                                               textChanges: PublishSubject<Pair<Formly, String>>,
                                               confHelper: ConfHelper) : EditTextAdapterDelegate.EditTextViewHolder(inputBinding.root, textChanges, confHelper)
}
