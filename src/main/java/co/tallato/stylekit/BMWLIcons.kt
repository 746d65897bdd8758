/*
 * Draws a check mark whose stroke can be shown only in part, and fits drawings into a frame.
 * drawCheckmarkMaterial lays out the mark in a 24 by 24 design box and uses resizedFrame to place
 * that box in the target. It then scales the points and cuts the path down to the share of its
 * length that progress gives. One Paint is shared by every call.
 */
package co.tallato.stylekit

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF

/**
 * Icons drawn in code.
 */
object BMWLIcons {

    enum class ResizingBehavior { AspectFit, AspectFill, Stretch, Center }

    /**
     * Each draw sets colour and stroke width before drawing, so nothing carries over between
     * calls.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Draws the material check mark into [targetFrame], its stroke traced up to [progress]
     * (0 to 1). A null frame draws nothing.
     */
    @JvmStatic
    fun drawCheckmarkMaterial(
        canvas: Canvas,
        targetFrame: RectF?,
        resizing: ResizingBehavior,
        color: Int,
        progress: Float,
        materialWidth: Float
    ) {
        val frame = targetFrame ?: return
        val box = resizedFrame(resizing, RectF(0f, 0f, 24f, 24f), frame)
        // For example, a 48 by 48 frame with AspectFit gives scale 2.
        val scale = box.width() / 24f
        val path = Path().apply {
            moveTo(box.left + 5f * scale, box.top + 12.5f * scale)
            lineTo(box.left + 10f * scale, box.top + 17.5f * scale)
            lineTo(box.left + 19.5f * scale, box.top + 7f * scale)
        }
        val clamped = progress.coerceIn(0f, 1f)
        val measure = PathMeasure(path, false)
        val partial = Path()
        // The two strokes measure about 7.07 and 14.16 design units, about 21.2 in all. Progress
        // 0.5 therefore draws the first stroke whole and about 3.5 units of the second, times
        // scale.
        var remaining = clamped * totalLength(path)
        do {
            val length = measure.length
            measure.getSegment(0f, remaining.coerceAtMost(length), partial, true)
            remaining -= length
        } while (remaining > 0 && measure.nextContour())
        paint.color = color
        // A zero or negative width falls back to 2 design units, which is 4 pixels at scale 2.
        paint.strokeWidth = if (materialWidth > 0f) materialWidth else 2f * scale
        canvas.drawPath(partial, paint)
    }

    private fun totalLength(path: Path): Float {
        val measure = PathMeasure(path, false)
        var length = 0f
        do {
            length += measure.length
        } while (measure.nextContour())
        return length
    }

    /** The part of [target] that a drawing of [rect]'s size takes with the given behaviour. */
    @JvmStatic
    fun resizedFrame(behavior: ResizingBehavior, rect: RectF, target: RectF): RectF {
        // A target equal to rect on all four edges, or an empty target, comes back as an unscaled
        // copy.
        if (rect == target || target.isEmpty) return RectF(target)
        var scaleX = Math.abs(target.width() / rect.width())
        var scaleY = Math.abs(target.height() / rect.height())
        when (behavior) {
            // For example, with a 24 by 24 rect and a 100 by 50 target the factors are 4.17 and
            // 2.08. AspectFit takes 2.08 and gives 50 by 50 at (25, 0, 75, 50). AspectFill takes
            // 4.17 and gives 100 by 100 with top -25, past the target.
            ResizingBehavior.AspectFit -> { scaleX = minOf(scaleX, scaleY); scaleY = scaleX }
            ResizingBehavior.AspectFill -> { scaleX = maxOf(scaleX, scaleY); scaleY = scaleX }
            ResizingBehavior.Stretch -> {}
            ResizingBehavior.Center -> { scaleX = 1f; scaleY = 1f }
        }
        val width = Math.abs(rect.width() * scaleX)
        val height = Math.abs(rect.height() * scaleY)
        // Every behaviour centres the result on the target's centre.
        val left = target.centerX() - width / 2f
        val top = target.centerY() - height / 2f
        return RectF(left, top, left + width, top + height)
    }
}
