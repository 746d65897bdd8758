/*
 * Draws one dot per adapter item of an attached RecyclerView and highlights currentPosition.
 * attachToRecyclerView moves its scroll listener and data observer from the old list to the new
 * one. Scroll idle, or the first scroll event after a new listener, runs updatePosition, which
 * reads the first visible item from a LinearLayoutManager, stores it, redraws and notifies.
 * Adapter changes only trigger a redraw.
 */
package co.tallato.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.sam.R

/**
 * A row of dots under a horizontal list, one per item, the current item's dot highlighted. The
 * listener hears the new position when scrolling settles on another item.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onPositionChanged(position: Int)
    }

    private val dotRadius = resources.getDimension(R.dimen.pager_indicator_dot_radius)
    private val dotSpacing = resources.getDimension(R.dimen.pager_indicator_dot_spacing)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotColor = ContextCompat.getColor(context, R.color.pagerIndicatorDotColor)
    private val selectedDotColor = ContextCompat.getColor(context, R.color.pagerIndicatorSelectedDotColor)

    private var recyclerView: RecyclerView? = null
    private var listener: Listener? = null
    /**
     * True once the current listener has been told currentPosition; while false, updatePosition
     * reports even an unchanged position.
     */
    private var heard = false

    /** Position of the highlighted dot. */
    var currentPosition: Int = 0
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) updatePosition()
        }

        // After a layout the list reports a scroll of 0; a new listener then hears the first card.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!heard) updatePosition()
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = invalidate()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = invalidate()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = invalidate()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
        // Resetting heard lets the next scroll event, even the zero scroll after a layout, tell
        // the new listener the current position.
        heard = false
    }

    /** Follows the given list; null detaches the indicator. */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        // The observer goes on the adapter the list has at this moment, so the adapter should be
        // set before attaching; an adapter set later is not watched.
        this.recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.adapter?.registerAdapterDataObserver(dataObserver)
        currentPosition = 0
        invalidate()
    }

    private fun updatePosition() {
        // Only a LinearLayoutManager is read; any other manager, or no list, leaves the position
        // unchanged.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        var position = manager.findFirstCompletelyVisibleItemPosition()
        // While no item is fully shown, for example mid-swipe with two half cards, the first
        // partly visible item is used.
        if (position == RecyclerView.NO_POSITION) position = manager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && (position != currentPosition || !heard)) {
            currentPosition = position
            // heard stays false when no listener is set, so the same position is reported again
            // once one is.
            heard = listener != null
            invalidate()
            listener?.onPositionChanged(position)
        }
    }

    private fun itemCount(): Int = recyclerView?.adapter?.itemCount ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the dot diameter plus vertical padding, so a 4 px radius with 2 px of padding
        // top and bottom asks for 12 px.
        val height = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemCount()
        if (count < 2) return
        val step = dotRadius * 2 + dotSpacing
        val rowWidth = count * step - dotSpacing
        // With radius 4 and spacing 8, the step is 16 and three dots span 3×16−8 = 40; in a 100 px
        // wide view the centres fall at 34, 50 and 66, which centres the row.
        var x = (width - rowWidth) / 2 + dotRadius
        val y = paddingTop + dotRadius
        for (i in 0 until count) {
            paint.color = if (i == currentPosition) selectedDotColor else dotColor
            canvas.drawCircle(x, y, dotRadius, paint)
            x += step
        }
    }
}
