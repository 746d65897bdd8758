/*
 * Decides which form field descriptions the form list can render by matching each field's type
 * string and, for input kinds, its template options type against a fixed set of recognized
 * combinations. Each public predicate tests one combination and is reused by the adapter delegates
 * to claim their items. canProvideFormly ORs all the predicates together, and filterValidFormly
 * drops and logs every field that none of them accepts. Matching ignores case, and a null field or
 * null type never matches.
 */
package co.tallato.formly.adapterdelegates

import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.TemplateOptions
import timber.log.Timber

class FormlyDelegatesValidator {

    /**
     * True when at least one predicate accepts the field. The predicates can overlap, so this only
     * says some delegate can render the field, not which one. A rejected field, including null, is
     * logged as an error with its string form.
     */
    private fun canProvideFormly(formly: Formly?): Boolean {
        return (buttonAdapterDelegate(formly)
                || checkBoxAdapterDelegate(formly)
                || datePickerAdapterDelegate(formly)
                || editTextAdapterDelegate(formly)
                || passwordAdapterDelegate(formly)
                || emailAdapterDelegate(formly)
                || phoneAdapterDelegate(formly)
                || spinner(formly)
                || numericInputAdapterDelegate(formly)
                || switchAdapterDelegate(formly)
                || textAdapter(formly)
                || multiLineTextAdapter(formly)
                || multiSpinner(formly)
                || spinnerWithCustomInput(formly)
                || dateOfBirthTextInputDelegate(formly))
                .apply {
                    // apply hands back the same Boolean, so logging leaves the result unchanged.
                    if (!this) Timber.e("Invalid formly : %s", formly.toString())
                }
    }

    fun buttonAdapterDelegate(formly: Formly?): Boolean {
        // The nullable-receiver equals returns false when formly or its type is null, so a null
        // item is rejected instead of throwing.
        return formly?.type.equals("button", ignoreCase = true)
    }

    fun checkBoxAdapterDelegate(formly: Formly?): Boolean {
        return formly?.type.equals("checkbox", ignoreCase = true)
    }

    fun datePickerAdapterDelegate(formly: Formly?): Boolean {
        return formly?.type.equals("datepicker", ignoreCase = true)
    }

    fun editTextAdapterDelegate(formly: Formly?): Boolean {
        // Both "input" and "maskedInput" qualify here, but only with the plain input template
        // type. For example, a maskedInput with the phone template type fails here and passes
        // phoneAdapterDelegate.
        return (formly?.type.equals("input", ignoreCase = true)
                || formly?.type.equals("maskedInput", ignoreCase = true)) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_INPUT, ignoreCase = true)
    }

    fun emailAdapterDelegate(formly: Formly?): Boolean {
        return formly?.type.equals("input", ignoreCase = true) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_EMAIL, ignoreCase = true)
    }

    /**
     * Removes through the iterator, which allows removal during the loop without a
     * ConcurrentModificationException. The remaining fields keep their order, and an empty list is
     * left untouched.
     */
    fun filterValidFormly(forms: MutableList<Formly>) {
        val iterator = forms.iterator()
        while (iterator.hasNext()) {
            val formly = iterator.next()
            if (!canProvideFormly(formly)) {
                iterator.remove()
            }
        }
    }

    fun multiLineTextAdapter(formly: Formly?): Boolean {
        // Only a plain "input" type matches here; a maskedInput with the multi-line template type
        // is rejected.
        return formly?.type.equals("input", ignoreCase = true) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_MULTI_LINE_TEXT, ignoreCase = true)
    }

    fun multiSpinner(formly: Formly?): Boolean {
        return formly?.type.equals("multi_select", ignoreCase = true)
    }

    fun numericInputAdapterDelegate(formly: Formly?): Boolean {
        return (formly?.type.equals("input", ignoreCase = true) || formly?.type.equals("maskedInput", ignoreCase = true)) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_NUMERIC_INPUT, ignoreCase = true)
    }

    fun passwordAdapterDelegate(formly: Formly?): Boolean {
        return formly?.type.equals("input", ignoreCase = true) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_PASSWORD, ignoreCase = true)
    }

    fun phoneAdapterDelegate(formly: Formly?): Boolean {
        return (formly?.type.equals("input", ignoreCase = true) || formly?.type.equals("maskedInput", ignoreCase = true)) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_PHONE, ignoreCase = true)
    }

    fun spinner(formly: Formly?): Boolean {
        return formly?.type.equals("select", ignoreCase = true)
    }

    fun spinnerWithCustomInput(formly: Formly?): Boolean {
        return formly?.type.equals("select_custom_input", ignoreCase = true)
    }

    fun switchAdapterDelegate(formly: Formly?): Boolean {
        return formly?.type.equals("switch", ignoreCase = true)
    }

    fun textAdapter(formly: Formly?): Boolean {
        return formly?.type.equals("text", ignoreCase = true)
    }

    fun dateOfBirthTextInputDelegate(formly: Formly?): Boolean {
        // Only "maskedInput" qualifies for date of birth, unlike the phone and numeric cases,
        // which also accept "input".
        return formly?.type.equals("maskedInput", ignoreCase = true) && formly?.templateOptions?.type.equals(TemplateOptions.TEMPLATE_TYPE_DATE_OF_BIRTH, ignoreCase = true)
    }

}
