/*
 * Each public method picks a colour and a short label and passes them to drawCard or drawMark.
 * Both fill the frame as a rounded rectangle and write the label in white bold, centred on the
 * frame. Cards and marks differ only in corner radius and text size, both taken from the frame's
 * height. The two Paint objects are shared across calls and reset on each draw.
 */
package co.tallato.stylekit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * Payment card pictures and payment marks drawn in code: a rounded card in the brand's colour with
 * the brand's short name on it.
 */
object BMWLPaymentAssets {

    /**
     * Its colour is set on every call, so one caller's colour never leaks into the next.
     */
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    @JvmStatic fun drawDinersClubCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFF0079BE.toInt(), "DINERS")
    @JvmStatic fun drawAmericanExpressCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFF2E77BC.toInt(), "AMEX")
    @JvmStatic fun drawMasterCardCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFF1A1F71.toInt(), "MC")
    @JvmStatic fun drawJCBCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFF0B7A3E.toInt(), "JCB")
    @JvmStatic fun drawVisaCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFF1A1F71.toInt(), "VISA")
    @JvmStatic fun drawDiscoverCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFFF68121.toInt(), "DISCOVER")
    @JvmStatic fun drawDefaultCard(canvas: Canvas, frame: RectF) = drawCard(canvas, frame, 0xFF757575.toInt(), "CARD")

    @JvmStatic fun drawDinersClubPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFF0079BE.toInt(), "DC")
    @JvmStatic fun drawAmericanExpressPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFF2E77BC.toInt(), "AX")
    @JvmStatic fun drawMasterCardPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFFEB001B.toInt(), "MC")
    @JvmStatic fun drawJCBPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFF0B7A3E.toInt(), "JCB")
    @JvmStatic fun drawVisaPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFF1A1F71.toInt(), "VISA")
    @JvmStatic fun drawDiscoverPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFFF68121.toInt(), "DISC")
    @JvmStatic fun drawDefaultPaymentMark(canvas: Canvas, frame: RectF) = drawMark(canvas, frame, 0xFF757575.toInt(), "CARD")

    private fun drawCard(canvas: Canvas, frame: RectF, color: Int, label: String) {
        // Corners are 8% of the height, so a 50-pixel-high card gets radius 4.
        val radius = frame.height() * 0.08f
        fill.color = color
        canvas.drawRoundRect(frame, radius, radius, fill)
        // The label is 22% of the frame height, 11 pixels on a 50-pixel card. Width plays no part,
        // so a long label is not shrunk to fit.
        drawLabel(canvas, frame, label, 0.22f)
    }

    private fun drawMark(canvas: Canvas, frame: RectF, color: Int, label: String) {
        // Marks get rounder corners than cards: 15% of the height, 6 pixels on a 40-pixel mark,
        // with text at 40%, which is 16 pixels.
        val radius = frame.height() * 0.15f
        fill.color = color
        canvas.drawRoundRect(frame, radius, radius, fill)
        drawLabel(canvas, frame, label, 0.4f)
    }

    private fun drawLabel(canvas: Canvas, frame: RectF, label: String, heightShare: Float) {
        // Text size must be set first, because ascent and descent are both derived from it.
        text.textSize = frame.height() * heightShare
        // ascent is negative, so this puts the baseline below the centre by half the glyph span.
        // With ascent -20 and descent 5, the baseline sits 7.5 pixels below centreY, which centres
        // the glyphs vertically.
        val y = frame.centerY() - (text.descent() + text.ascent()) / 2f
        // With Align.CENTER, x marks the horizontal middle of the text.
        canvas.drawText(label, frame.centerX(), y, text)
    }
}
