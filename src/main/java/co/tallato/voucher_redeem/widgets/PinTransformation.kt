/*
 * Displays every character of a text field as a bullet while the real text stays unchanged
 * underneath. The masked sequence keeps the source length, so cursor and selection offsets still
 * line up with the real characters.
 */
package co.tallato.voucher_redeem.widgets

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PinTransformation : TransformationMethod {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordSequence(source)
    }

    /**
     * Focus changes need no handling because the masking does not depend on focus.
     */
    override fun onFocusChanged(view: View?, sequence: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}

    class PasswordSequence(private val sequence: CharSequence) : CharSequence {

        private val maskChar = '\u2022'

        override val length: Int
            get() = sequence.length

        /**
         * Any index returns the bullet, so no source character is ever exposed through the mask.
         */
        override fun get(index: Int): Char {
            return maskChar
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Slices stay masked, so copying part of the displayed text also gives only bullets.
            return PasswordSequence(sequence.subSequence(startIndex, endIndex))
        }
    }
}
