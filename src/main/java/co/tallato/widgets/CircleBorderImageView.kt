/*
 * Draws the image and then a circular outline centred in the view, inset by the stroke width. The
 * outline takes the image tint's default colour when a tint is set, otherwise strokeColor.
 */
package co.tallato.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.tallato.widgets.util.Util

class CircleBorderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private val strokePaint = Paint()
    var strokeColor = Color.BLACK
    var strokeWidth: Int = Util.dpToPx(2.0).toInt()

    /**
     * Reading this also writes the tint's default colour into strokeColor, so a tint wins over a
     * colour set earlier.
     */
    private val currentTintedColor: Int
        get() {
            if (imageTintList == null) {
                return strokeColor
            }
            strokeColor = imageTintList?.defaultColor ?: Color.BLACK
            return strokeColor
        }

    init {
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()
    }

    /**
     * Updates the paint as well; assigning strokeWidth directly leaves the paint's width
     * unchanged.
     */
    fun setBorderStrokeWidth(newWidth: Int) {
        strokePaint.strokeWidth = newWidth.toFloat()
        strokeWidth = newWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokePaint.color = currentTintedColor
        // Example: a 100 by 80 view with a 6 px stroke gets radius 80 / 2 - 6 = 34, centred at 50,
        // 40.
        val circleRadius = Math.min(width, height) / 2 - strokeWidth
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), circleRadius.toFloat(), strokePaint)
    }
}
