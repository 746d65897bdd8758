/*
 * A RelativeLayout that inflates a layout with a pulse wave view and a circle view, and makes the
 * wave pulse by scaling it. The animation starts as soon as the view is constructed, and a setter
 * changes the wave's fill color.
 */
package co.tallato.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import co.tallato.sam.R

class PulseAnimationView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val pulseWaveView: TextView
    private val circleView: TextView

    init {
        inflate(context, R.layout.pulse_animation_custom_view, this)
        pulseWaveView = findViewById(R.id.pulse_wave)
        circleView = findViewById(R.id.circle_view)

        // Both axes scale from 1.2 to 1.7 and back, reversing forever, so the wave grows and
        // shrinks uniformly.
        val objectAnimatorX = ObjectAnimator.ofFloat(pulseWaveView, "scaleX", 1.2f, 1.7f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        val objectAnimatorY = ObjectAnimator.ofFloat(pulseWaveView, "scaleY", 1.2f, 1.7f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        AnimatorSet().apply {
            playTogether(objectAnimatorX, objectAnimatorY)

            // Applied to each child animator, so one grow or shrink pass takes 700 ms.
            duration = 700

            interpolator = LinearInterpolator()
        }.also {
            it.start()
        }
    }

    private fun setCircleBorderColor(@ColorInt  color: Int) {
        (circleView.background as GradientDrawable).apply {
            mutate()
            setStroke(1, color)
        }
    }

    fun setAnimationColor(@ColorInt color: Int) {
        (pulseWaveView.background as GradientDrawable).apply {
            // mutate() keeps the color change from reaching other views that share the same
            // drawable state; the background must be a GradientDrawable or the cast throws.
            mutate()
            setColor(color)
        }
    }
}
