/*
 * Lets a form item report its validity and be switched to validating mode.
 */
package co.tallato.formly.adapter.viewholder

interface Validatable {
    fun isValid(): Boolean
    fun enableValidation()
}
