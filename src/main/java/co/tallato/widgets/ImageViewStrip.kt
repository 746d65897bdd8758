/*
 * Lays images out side by side as fixed-size squares; each setImageResources call clears the row
 * and rebuilds it from the given drawable ids.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import co.tallato.sam.R

/**
 * A row of small images, for example the logos of the accepted payment methods.
 */
class ImageViewStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /** Replaces the images with one per resource, in the given order. */
    fun setImageResources(@DrawableRes resources: List<Int>) {
        // Clearing first stops repeated calls from adding to the old images.
        removeAllViews()
        val size = context.resources.getDimensionPixelSize(R.dimen.image_view_strip_item_size)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.image_view_strip_item_spacing)
        // Every image, the last included, gets the end margin, so the row ends with one spacing of
        // blank space.
        resources.forEach { res ->
            addView(ImageView(context).apply {
                setImageResource(res)
                scaleType = ImageView.ScaleType.FIT_CENTER
                // The images are hidden from accessibility services, so any spoken description
                // must come from elsewhere.
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }, LayoutParams(size, size).apply { marginEnd = spacing })
        }
    }
}
