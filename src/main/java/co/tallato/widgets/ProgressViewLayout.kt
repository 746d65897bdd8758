/*
 * A FrameLayout that draws a full circular stroke behind its children and spins a sweep gradient
 * around it. The constructor reads two colors and builds a stroke paint and an endlessly repeating
 * 0 to 360 animator, which runs only while the view is attached to a window. onSizeChanged fixes
 * the center, radius and shader. Each animator tick then rotates that shader about the center and
 * invalidates, and dispatchDraw paints the arc.
 */
package co.tallato.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import co.tallato.R
import co.tallato.widgets.util.ArcUtils
import co.tallato.widgets.util.Util

class ProgressViewLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    private var rotationAngle: Int = 0
    private var progressShader: Shader? = null
    private var radius: Float = 0.toFloat()
    private val sweepAngle = 360

    var strokeColor = Color.BLACK
    var strokeWidth = Util.dpToPx(2.0)
    var trailColor = 0

    private val paint = Paint()
    private val center = PointF()
    private var animator: ValueAnimator? = null
    private var rotationMatrix: Matrix? = null


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressViewLayout, 0, 0)

        // Colors are read by index within the ProgressViewLayout styleable, falling back to black
        // for the stroke and 0 for the trail when unset.
        strokeColor = typedArray.getColor(0, strokeColor)
        trailColor = typedArray.getColor(1, trailColor)

        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()

        // Linear and infinite, so the angle climbs evenly through one full turn every 1000 ms and
        // then restarts at 0.
        animator = ValueAnimator.ofInt(0, 360).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener(this@ProgressViewLayout)
        }

       rotationMatrix = Matrix()
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn before super.dispatchDraw, so the children are painted on top of the ring.
        ArcUtils.drawArc(canvas, center, radius, rotationAngle, sweepAngle, paint)
        super.dispatchDraw(canvas)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val angle = animation.animatedValue as Int
        rotationAngle = angle

        // Before the first size change there is no shader yet, so only the angle is stored.
        if (progressShader != null) {
            rotationMatrix?.setRotate(angle.toFloat(), center.x, center.y)
            progressShader?.setLocalMatrix(rotationMatrix)

        }

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        center.x = w / 2.toFloat()
        center.y = h / 2.toFloat()
        // Stroke width is subtracted so the ring fits inside the smaller half-dimension; for a 200
        // by 100 view the center is (100, 50) and the radius is 50 minus the stroke width.
        radius = Math.min(center.x, center.y) - strokeWidth

        // With no positions the three colors are spread evenly, so the first half of the sweep
        // fades from trailColor to strokeColor and the second half stays solid strokeColor.
        progressShader = SweepGradient(center.x,center.y,intArrayOf(trailColor,strokeColor, strokeColor), null)
        rotationMatrix = Matrix()
        // Start the gradient at the top of the circle
        rotationMatrix?.postRotate(270F, center.x, center.y)
        progressShader?.setLocalMatrix(rotationMatrix)
        paint.shader = progressShader
    }

    /**
     * Stores the colors and rebuilds the gradient around the current center.
     */
    fun setProgressColor(strokeColor: Int, trailColor: Int) {
        this.trailColor = trailColor
        this.strokeColor = strokeColor
        // Uses the current center, so the gradient only lines up once onSizeChanged has run.
        progressShader = SweepGradient(center.x, center.y, intArrayOf(trailColor, strokeColor, strokeColor), null)
        progressShader?.setLocalMatrix(rotationMatrix)
        paint.shader = progressShader
        invalidate()
        requestLayout()
    }
}
