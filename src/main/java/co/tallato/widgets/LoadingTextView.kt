/*
 * Shows a placeholder when the layout supplies no text and reports loading until either
 * setLoadedText overload delivers the value; the resource overload resolves its string first.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that shows a loading placeholder until its value arrives through [setLoadedText].
 */
class LoadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Only setLoadedText changes it, and only to false, even when the loaded text is null or
     * empty.
     */
    var isLoading: Boolean = true
        private set

    init {
        if (text.isNullOrEmpty()) text = LOADING_PLACEHOLDER
    }

    fun setLoadedText(text: String?) {
        isLoading = false
        this.text = text
    }

    fun setLoadedText(@StringRes text: Int) {
        setLoadedText(context.getString(text))
    }

    private companion object {
        const val LOADING_PLACEHOLDER = "…"
    }
}
