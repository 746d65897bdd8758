/*
 * Turns a centre and radius into the bounding square that Canvas.drawArc expects and draws with
 * useCenter false, so the arc's ends are not joined to the centre.
 */
package co.tallato.widgets.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

/** Drawing of circle arcs. */
object ArcUtils {

    /**
     * Draws the arc of the circle at [center] with [radius], from [startAngle] over [sweepAngle]
     * degrees, clockwise from three o'clock.
     */
    @JvmStatic
    fun drawArc(canvas: Canvas, center: PointF, radius: Float, startAngle: Int, sweepAngle: Int, paint: Paint) {
        // Example: centre (50, 50) and radius 20 give the square from (30, 30) to (70, 70).
        val oval = RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
        canvas.drawArc(oval, startAngle.toFloat(), sweepAngle.toFloat(), false, paint)
    }
}
