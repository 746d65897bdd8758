/*
 * Builds arrays of PropertyValuesHolder targets for moving, scaling, fading and raising a view,
 * for use with ObjectAnimator.ofPropertyValuesHolder. The object holds no state and starts no
 * animation. Two of the methods also switch the view to a hardware layer, and that layer type
 * stays set after the call.
 */
package co.tallato.widgets.util

import android.animation.PropertyValuesHolder
import android.view.View
import androidx.cardview.widget.CardView
import kotlin.jvm.JvmStatic

object AnimationUtil {

    /**
     * Leaves the view's layer type alone, and the returned array never contains a null.
     */
    @JvmStatic
    fun calcPropertyHolderYandAlpha(
        translationY: Float,
        alpha: Float
    ): Array<PropertyValuesHolder?> {

        val translationHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, translationY
        )

        val alphaHolder = PropertyValuesHolder.ofFloat(
            View.ALPHA, alpha
        )

        return arrayOf(translationHolder, alphaHolder)
    }

    @JvmStatic
    fun calcPropertyHolders(
        viewToAnimate: View,
        translationY: Float,
        scale: Float,
        elevation: Float
    ): Array<PropertyValuesHolder?> {

        viewToAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val isCardView = viewToAnimate is CardView
        // A CardView gets a fifth slot for elevation. Slots 0 to 3 are always filled, so no entry
        // stays null; a plain View gets exactly four holders.
        val holders = if (isCardView) {
            arrayOfNulls<PropertyValuesHolder>(5)
        } else {
            arrayOfNulls<PropertyValuesHolder>(4)
        }

        holders[0] = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, translationY
        )

        holders[1] = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, 0f
        )

        holders[2] = PropertyValuesHolder.ofFloat(
            View.SCALE_X, scale
        )

        holders[3] = PropertyValuesHolder.ofFloat(
            View.SCALE_Y, scale
        )

        if (isCardView) {
            // The string name is resolved through CardView's setCardElevation setter, which is why
            // only CardView targets get this holder.
            holders[4] = PropertyValuesHolder.ofFloat(
                "cardElevation", elevation
            )
        }

        return holders
    }

    @JvmStatic
    fun calcXPropertyHolders(
        viewToAnimate: View,
        translationX: Float,
        elevation: Float
    ): Array<PropertyValuesHolder?> {

        val isCardView = viewToAnimate is CardView
        val holders = if (isCardView) {
            arrayOfNulls<PropertyValuesHolder>(3)
        } else {
            arrayOfNulls<PropertyValuesHolder>(2)
        }

        holders[0] = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, translationX
        )

        // Y always goes back to 0 while X moves to the given value.
        holders[1] = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 0f
        )

        if (isCardView) {
            holders[2] = PropertyValuesHolder.ofFloat(
                "cardElevation", elevation
            )
        }

        return holders
    }

    @JvmStatic
    fun calcXPropertyHolders(
        viewToAnimate: View,
        translationX: Float
    ): Array<PropertyValuesHolder?> {

        // Unlike the three-argument overload, this one sets a hardware layer and animates X only,
        // leaving Y and elevation untouched.
        viewToAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        return arrayOf(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX))
    }
}
