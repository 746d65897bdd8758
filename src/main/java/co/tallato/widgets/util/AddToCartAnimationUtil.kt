/*
 * Builder-style helper: each setter returns this, and startAnimation uses whatever has been set by
 * then. It draws the target into a bitmap and puts an ImageView holding that bitmap on the
 * window's decor view, over the target. It then moves that copy to the destination's centre while
 * scaling it and fading it to half opacity. The real target never moves, and the copy is removed
 * from the decor view once the animation ends.
 */
package co.tallato.widgets.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Flies a snapshot of the target view onto the destination view (the cart), shrinking it on the
 * way; the snapshot is removed when it arrives.
 */
class AddToCartAnimationUtil {

    private var activity: Activity? = null
    private var targetView: View? = null
    private var destView: View? = null
    /**
     * Milliseconds; 1000 unless setMoveDuration is called.
     */
    private var moveDuration: Long = 1000

    fun attachActivity(activity: Activity) = apply { this.activity = activity }

    fun setTargetView(view: View?) = apply { targetView = view }

    fun setDestView(view: View?) = apply { destView = view }

    fun setMoveDuration(duration: Int) = apply { moveDuration = duration.toLong() }

    /** Does nothing unless the activity and both views are set and the target has a size. */
    fun startAnimation() {
        val activity = activity ?: return
        val target = targetView ?: return
        val dest = destView ?: return
        // A zero width or height cannot back a bitmap, because Bitmap.createBitmap rejects it.
        if (target.width == 0 || target.height == 0) return
        val root = activity.window.decorView as ViewGroup

        val snapshot = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        // Captures the target as it looks now; later changes to the target do not reach the flying
        // copy.
        target.draw(Canvas(snapshot))
        val flying = ImageView(activity).apply { setImageBitmap(snapshot) }

        val start = IntArray(2).also { target.getLocationInWindow(it) }
        val end = IntArray(2).also { dest.getLocationInWindow(it) }
        // Both locations are in window coordinates, and the copy's parent is the decor view, so
        // setting x and y from start places the copy over the target.
        root.addView(flying, ViewGroup.LayoutParams(target.width, target.height))
        flying.x = start[0].toFloat()
        flying.y = start[1].toFloat()

        // Centres the copy on the destination. Example: destination at x 900 and 80 wide, target
        // 200 wide gives 900 + 40 − 100 = 840. Scaling pivots on the view's centre by default, so
        // the shrunk copy stays centred.
        val endX = end[0] + dest.width / 2f - target.width / 2f
        val endY = end[1] + dest.height / 2f - target.height / 2f
        // The width ratio is used for both axes, so the copy keeps its aspect. Example: 80 / 200 =
        // 0.4.
        val scale = if (target.width > 0) dest.width.toFloat() / target.width else 0f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(flying, View.X, endX),
                ObjectAnimator.ofFloat(flying, View.Y, endY),
                ObjectAnimator.ofFloat(flying, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(flying, View.SCALE_Y, scale),
                ObjectAnimator.ofFloat(flying, View.ALPHA, 1f, 0.5f)
            )
            duration = moveDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removing the copy from the same root it was added to leaves the decor view
                    // as it was before.
                    root.removeView(flying)
                }
            })
            start()
        }
    }
}
