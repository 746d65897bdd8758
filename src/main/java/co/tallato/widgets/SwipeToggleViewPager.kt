package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Custom view pager instance that can be swipe to next I.e. to another tab.
 * Touch events can be disabled with setSwipeEnabled.
 */
class SwipeToggleViewPager(context: Context, attributeSet: AttributeSet) : ViewPager(context, attributeSet) {

    private var swipeEnabled = true

    /**
     * While swiping is disabled the pager neither intercepts nor handles touches, so children
     * still get their events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
}
