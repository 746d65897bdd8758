/*
 * Base type for field validators: each one watches text changes, filters input, and exposes its
 * validity checks.
 */
package co.tallato.add_payment_card.validators

import android.text.InputFilter
import co.tallato.add_payment_card.Helper.TextWatcherHelper

abstract class TextValidator: TextWatcherHelper(), InputFilter {
    abstract val isValid: Boolean

    abstract fun isTextValid(): Boolean

    abstract fun hasFullLengthText(): Boolean
}
