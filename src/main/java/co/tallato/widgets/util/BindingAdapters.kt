/*
 * Data binding adapters for ImageView and View attributes: image loading through Glide, focus
 * requests and two forms of visibility switching. A null Boolean value leaves the view as it is.
 */
package co.tallato.widgets.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import co.tallato.widgets.GlideRotationTransformation
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

fun setImageResource(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

// Values starting with "http" are loaded as URLs; anything else is treated as a drawable resource name.
@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {

    // Glide is tied to the application context, so the request follows the app's lifecycle rather
    // than the hosting screen's.
    val applicationContext = view.context.applicationContext

    // A null url starts no load, and the view keeps whatever image it had.
    url?.let {
        if (it.startsWith("http"))
            Glide.with(applicationContext)
                    .load(it)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(view)
        else
            Glide.with(applicationContext)
                    .load(
                            applicationContext.resources.getIdentifier(
                                    it,
                                    "drawable",
                                    applicationContext.packageName
                            )
                    )
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .transform(GlideRotationTransformation(applicationContext, -90f))
                    .into(view)
    }
}

@BindingAdapter("requestFocus")
fun requestFocus(editText: View, boolean: Boolean) {
    // False does nothing here; it does not clear any existing focus.
    if (boolean) {
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }
}

@BindingAdapter("isVisible")
fun View.setVisible(visible: Boolean?) {
    // INVISIBLE keeps the view's layout space, unlike isGone below, which collapses it with GONE.
    visible?.let { setVisibility(if (it) View.VISIBLE else View.INVISIBLE) }
}

@BindingAdapter("isGone")
fun View.setVisibleOrGone(visible: Boolean?) {
    visible?.let { setVisibility(if (it) View.VISIBLE else View.GONE) }
}
