/*
 * Uses a damped cosine around 1 as the interpolation curve; input 0 always gives 0.
 */
package co.tallato.widgets.stackview.interpolators

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp

/**
 * Damped spring: overshoots the end value and settles on it. [damping] sets how fast the swing
 * dies out, [frequency] how many swings there are over the animation.
 */
class SpringInterpolator(private val damping: Double, private val frequency: Double) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        // Input of 1 or more returns exactly 1, which the formula on its own does not produce
        // there.
        if (input >= 1f) return 1f
        val t = input.toDouble()
        // Example: damping 0.2, frequency 2 and input 0.25 give 1 − e^(−1.25)·cos(π) ≈ 1.29, which
        // overshoots the end value.
        return (1 - exp(-t / damping) * cos(2 * PI * frequency * t)).toFloat()
    }
}
