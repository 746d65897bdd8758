/*
 * Draws a check mark with BMWLIcons.drawCheckmarkMaterial, fitted to the view's size. Stroke width
 * and colour come from the CheckMarkView styleable attributes and default to 0 and the primary
 * colour. Selecting or deselecting the view runs a 200 ms animation of a progress value between 0
 * and 50, and each frame stores that value and redraws. onDraw passes the current progress to the
 * drawing call.
 */
package co.tallato.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import co.tallato.R.styleable
import co.tallato.sam.R
import co.tallato.stylekit.BMWLIcons

class CheckMarkView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Null until the first onSizeChanged, then the whole view area.
     */
    private var bounds: RectF? = null
    private var checkProgress = 0f
    private var animator: ValueAnimator? = null
    private var materialWidth = 0f
    private var checkMarkColor = 0

    init {
        val attributes = context.obtainStyledAttributes(attrs, styleable.CheckMarkView, defStyle, 0)
        materialWidth = attributes.getDimension(styleable.CheckMarkView_materialWidth, 0f)
        checkMarkColor = attributes.getColor(styleable.CheckMarkView_checkMarkColor,
                ContextCompat.getColor(context, R.color.colorPrimary))
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        BMWLIcons.drawCheckmarkMaterial(canvas,
                bounds,
                BMWLIcons.ResizingBehavior.AspectFit,
                checkMarkColor,
                checkProgress,
                materialWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    fun setCheckMarkColor(checkMarkColor: Int) {
        this.checkMarkColor = checkMarkColor
        invalidate()
    }

    fun setMaterialWidth(materialWidth: Float) {
        // Unlike setCheckMarkColor this does not invalidate, so the new width shows on the next
        // redraw.
        this.materialWidth = materialWidth
    }

    fun setMaterialWidth(materialWidth: Int) = setMaterialWidth(materialWidth.toFloat())

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Cancelling first keeps two animators from both writing checkProgress.
        if (animator != null) {
            animator!!.cancel()
        }
        if (selected) {
            // Selecting runs progress from 0 up to 50 and deselecting from 50 down to 0, each
            // starting from its first value whatever the current progress is.
            animator = ValueAnimator.ofFloat(0f, 50f)
            if (animator != null) {
                animator!!.addUpdateListener { animation ->
                    checkProgress = animation.animatedValue as Float
                    invalidate()
                }
            }
        } else {
            animator = ValueAnimator.ofFloat(50f, 0f)
            if (animator != null) {
                animator!!.addUpdateListener { animation ->
                    checkProgress = animation.animatedValue as Float
                    invalidate()
                }
            }
        }
        if (animator != null) {
            animator!!.interpolator = AccelerateDecelerateInterpolator()
            // Duration in milliseconds.
            animator!!.duration = 200
            animator!!.start()
        }
    }

    companion object

}
