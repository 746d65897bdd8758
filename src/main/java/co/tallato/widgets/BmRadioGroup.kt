/*
 * Lays out radio buttons in rows that wrap. onMeasure places children left to right and starts a
 * new row when the next child would pass the right edge, storing each child's position in its
 * LayoutParams x and y. onLayout only reads those stored positions, so it relies on a measure pass
 * having run first. Only this class's LayoutParams are accepted, because onLayout casts every
 * child's params to it.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import co.tallato.widgets.util.Util

class BmRadioGroup(context: Context, attributeSet: AttributeSet) : RadioGroup(context, attributeSet) {

    /**
     * Gap added after every child in a row; onMeasure subtracts it once from each row's width.
     */
    private val HORIZONTAL_SPACING = Util.dpToPx(4.0).toInt()
    private val VERTICAL_SPACING = Util.dpToPx(16.0).toInt()

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            child.layout(lp.x, lp.y, lp.x + child.measuredWidth, lp.y + child.measuredHeight)
        }
    }

    /**
     * Any layout manager that doesn't scroll will want this. Override onMeasure to ensure that we know our size
     * before the layout pass.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Right edge available to children; the mode of the width spec is not checked.
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - paddingRight
        var leftPosition = paddingTop
        var rightPosition = paddingLeft
        var rightWidth = 0
        var leftHeight = 0
        if (childCount > 0) {
            // The range includes childCount itself; getChildAt returns null there and that index
            // is skipped.
            for (childIndex in 0..childCount) {
                val view = getChildAt(childIndex)
                if (view != null) {
                    measureChild(view, widthMeasureSpec, heightMeasureSpec)
                    val lp = view.layoutParams as LayoutParams
                    // Example with widthSize 300, no padding, 4 px spacing and children 100 wide:
                    // after two children rightPosition is 208, so the third (208 + 100 = 308)
                    // wraps to x 0 on the next row.
                    if (view.measuredWidth + rightPosition > widthSize) {
                        leftPosition += leftHeight + VERTICAL_SPACING
                        // The row's width excludes the spacing added after its last child.
                        rightWidth = Math.max(rightWidth, rightPosition - HORIZONTAL_SPACING)
                        rightPosition = paddingLeft
                        leftHeight = 0
                    }

                    lp.x = rightPosition
                    lp.y = leftPosition
                    rightPosition += view.measuredWidth + HORIZONTAL_SPACING
                    leftHeight = Math.max(leftHeight, view.measuredHeight)
                }

            }
            // Total height is the last row's top plus that row's tallest child.
            leftHeight += leftPosition
            setMeasuredDimension(Math.max(rightWidth, rightPosition - HORIZONTAL_SPACING) + paddingRight, leftHeight + paddingBottom)
        } else {
            // With no children the measure specs are passed straight through as the measured size.
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        // Only width and height are copied; margins or other fields of the source params are not
        // kept.
        return LayoutParams(p.width, p.height)
    }

    /**
     * Custom layout params that store the x and y position for a child
     */
    class LayoutParams : RadioGroup.LayoutParams {

        /** The x position for this child  */
        var x: Int = 0
        /** The y position for this child  */
        var y: Int = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(w: Int, h: Int) : super(w, h)

    }

}
