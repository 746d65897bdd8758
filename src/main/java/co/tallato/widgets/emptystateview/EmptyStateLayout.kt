/*
 * Switches a ConstraintLayout between its own children and one full-size status panel that shows
 * loading, empty, error or success screens. During construction the panel is inflated, its parts
 * are cached in nullable fields, and it is tagged and added as a child. The theme attribute then
 * colours all of those parts. The overridden addView records every other child as content. Each
 * public show method turns resource ids into drawables and strings and passes them to switchState,
 * which hides or restores content, shows the panel and fills its icon, texts and one of two button
 * pairs.
 */
package co.tallato.widgets.emptystateview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.tallato.R.styleable
import co.tallato.sam.R
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show

class EmptyStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Marker stored in the panel's tag; addView compares each child's tag against it to keep the
     * panel out of contentViews.
     */
    private val emptyStateTag = "EmptyStateActivity.TAG"
    var inflater: LayoutInflater
    private var currentState: State = State.CONTENT
    /**
     * Holds every child except the panel, in the order added. Children inflated from XML are added
     * after init runs, so this list is still empty when init finishes.
     */
    private val contentViews = mutableListOf<View>()
    private var loadingLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * These fields are nullable because findViewById may return null; every later use goes through
     * ?., so a panel layout missing one of the ids just skips that part.
     */
    private var loadingFrame: ConstraintLayout? = null
    private var progressView: ProgressViewLayout? = null
    private var iconImage: ImageView? = null
    private var circleBorderImage: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var positiveButton: Button? = null
    private var negativeButton: TextView? = null
    private var positiveWideButton: Button? = null
    private var negativeWideButton: Button? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val loadingView: View? = inflater.inflate(
            R.layout.progress_frame_layout_loading_view,
            this,
            false,
        )
        loadingView?.let {
            // The tag has to be set before the addView call below; otherwise the override would
            // record the panel as content, and the panel would be hidden together with the
            // content.
            it.findViewById<ConstraintLayout?>(R.id.frame_layout_loading).apply {
                loadingFrame = this
                this?.tag = emptyStateTag
            }
            it.findViewById<ProgressViewLayout?>(R.id.progress_view_layout_loading).apply {
                progressView = this
            }
            it.findViewById<ImageView?>(R.id.image_view_loading).apply { iconImage = this }
            it.findViewById<ImageView?>(R.id.circle_border_empty).apply {
                circleBorderImage = this
            }
            it.findViewById<TextView?>(R.id.title_loading).apply { titleView = this }
            it.findViewById<TextView?>(R.id.content_loading).apply { messageView = this }
            it.findViewById<Button?>(R.id.positiveActionButtonNormal).apply {
                positiveButton = this
            }
            it.findViewById<TextView?>(R.id.negativeActionButtonNormal).apply {
                negativeButton = this
            }
            it.findViewById<Button?>(R.id.positiveActionButtonWide).apply {
                positiveWideButton = this
            }
            it.findViewById<Button?>(R.id.negativeActionButtonWide).apply {
                negativeWideButton = this
            }
            // MATCH_PARENT in both directions lets the panel cover the whole layout when it is
            // visible.
            loadingLayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
            )
            addView(loadingFrame, loadingLayoutParams)
        }
        // Styleable index 16 is read as an int and mapped to Theme by ordinal, falling back to
        // BACKGROUND when the attribute is absent; a value outside Theme's range makes
        // values()[bg] throw ArrayIndexOutOfBoundsException.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.EmptyStateLayout)
        val bg = typedArray.getInt(
            16,
            Theme.BACKGROUND.ordinal,
        ) // int -> enum
        setTheme(Theme.values()[bg])
        typedArray.recycle()
        // contentViews is empty at this point, so this call only hides the panel: the layout
        // starts in the content state with the panel GONE.
        setContentVisibility(true, emptyList())
    }

    private fun getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Id 0 means no icon, and the resulting null makes setImageDrawable clear the image.
     */
    private fun getDrawable(drawableRes: Int): Drawable? =
        if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)

    /**
     * Id 0 yields "", which TextUtils.isEmpty treats like null, so a missing message or action
     * text leaves its view invisible.
     */
    private fun getString(stringRes: Int): String =
        if (stringRes == 0) "" else context.getString(stringRes)

    private fun hideEmptyStateView() {
        loadingFrame?.visibility = View.GONE
    }

    /**
     * Views are matched by id, and hidden ones get GONE, so they give up their space. For example,
     * with content ids 1, 2 and 3 and skipIds [2], show = false sets 1 and 3 to GONE and leaves 2
     * as it was. Only show = true touches the panel (hiding it); callers that hide content show
     * the panel themselves. A null skipIds makes the call do nothing.
     */
    private fun setContentVisibility(
        show: Boolean,
        skipIds: List<Int>?,
    ) {
        if (skipIds != null) {
            val filteredContentViews = contentViews.filter { it.id !in skipIds }
            filteredContentViews.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
            if (show) hideEmptyStateView()
        }
    }

    /**
     * Called only from init. The accent colour goes to the progress view, both icon tints, the
     * filled positive button and the text of both negative buttons. Primary text colour goes to
     * the title and message, and secondary text colour to both positive buttons.
     */
    private fun setTheme(theme: Theme) {
        loadingFrame?.setBackgroundColor(getColor(theme.backgroundColor))
        progressView?.setProgressColor(getColor(theme.accentColor), getColor(theme.backgroundColor))
        iconImage?.imageTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        circleBorderImage?.imageTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        titleView?.setTextColor(getColor(theme.primaryTextColor))
        messageView?.setTextColor(getColor(theme.primaryTextColor))
        positiveButton?.apply {
            setTextColor(getColor(theme.secondaryTextColor))
            backgroundTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        }
        negativeButton?.setTextColor(getColor(theme.accentColor))
        positiveWideButton?.setTextColor(getColor(theme.secondaryTextColor))
        negativeWideButton?.setTextColor(getColor(theme.accentColor))
    }

    private fun showEmptyStateView() {
        loadingFrame?.visibility = View.VISIBLE
        // Passes an empty skip list, so every content child is hidden here even when switchState
        // received skipIds; the CONTENT, SUCCESS, EMPTY and ERROR branches honour skipIds without
        // calling this.
        setContentVisibility(show = false, skipIds = emptyList())
    }

    /**
     * Despite their Res suffixes, iconRes, titleRes and messageRes take values that are already
     * resolved. An empty or null text hides its view with INVISIBLE, which keeps the view's space
     * so the panel does not shift. A click listener is replaced only when a callback is given;
     * with a null callback and a non-empty title, the button keeps whatever listener an earlier
     * call set.
     */
    private fun switchState(
        newState: State,
        iconRes: Drawable? = null,
        titleRes: String? = null,
        messageRes: String? = null,
        positiveActionTitle: String? = null,
        positiveClick: ((View) -> Unit)? = null,
        negativeActionTitle: String? = null,
        negativeClick: ((View) -> Unit)? = null,
        skipIds: List<Int> = emptyList(),
        showWideButtons: Boolean = false,
    ) {
        currentState = newState
        when (newState) {
            State.CONTENT -> {
                setContentVisibility(show = true, skipIds = skipIds)
            }

            // Loading shows the progress view and puts the icon into iconImage while hiding the
            // circle border. skipIds has no effect here, and the wide buttons are always hidden.
            State.LOADING -> {
                showEmptyStateView()
                progressView?.visibility = View.VISIBLE
                circleBorderImage?.visibility = View.GONE
                iconImage?.setImageDrawable(iconRes)
                titleView?.text = titleRes
                if (!TextUtils.isEmpty(messageRes)) {
                    messageView?.visibility = View.VISIBLE
                    messageView?.text = messageRes
                } else {
                    messageView?.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(positiveActionTitle)) {
                    positiveButton?.show()
                    positiveButton?.text = positiveActionTitle
                    positiveClick?.let { callback ->
                        positiveButton?.setOnClickListener { callback(it) }
                    }
                } else {
                    positiveButton?.invisible()
                }
                if (!TextUtils.isEmpty(negativeActionTitle)) {
                    negativeButton?.show()
                    negativeButton?.text = negativeActionTitle
                    negativeClick?.let { callback ->
                        negativeButton?.setOnClickListener { callback(it) }
                    }
                } else {
                    negativeButton?.invisible()
                }
                positiveWideButton?.invisible()
                negativeWideButton?.invisible()
            }

            // These three states run the same code; only currentState differs. Content is hidden
            // except for views in skipIds. The progress view is hidden and the icon goes into the
            // circle border image, while iconImage keeps whatever the last loading call set.
            State.SUCCESS, State.EMPTY, State.ERROR -> {
                loadingFrame?.visibility = View.VISIBLE
                setContentVisibility(show = false, skipIds = skipIds)
                progressView?.hide()
                circleBorderImage?.show()
                circleBorderImage?.setImageDrawable(iconRes)
                titleView?.text = titleRes
                if (!TextUtils.isEmpty(messageRes)) {
                    messageView?.show()
                    messageView?.text = messageRes
                } else {
                    messageView?.invisible()
                }
                // showWideButtons decides which pair receives the actions; the other pair is made
                // invisible, so at most one pair is visible.
                if (showWideButtons) {
                    if (!TextUtils.isEmpty(positiveActionTitle)) {
                        positiveWideButton?.show()
                        positiveWideButton?.text = positiveActionTitle
                        positiveClick?.let { callback ->
                            positiveWideButton?.setOnClickListener { callback(it) }
                        }
                    } else {
                        positiveWideButton?.invisible()
                    }
                    if (!TextUtils.isEmpty(negativeActionTitle)) {
                        negativeWideButton?.show()
                        negativeWideButton?.text = negativeActionTitle
                        negativeClick?.let { callback ->
                            negativeWideButton?.setOnClickListener { callback(it) }
                        }
                    } else {
                        negativeWideButton?.invisible()
                    }
                    positiveButton?.invisible()
                    negativeButton?.invisible()
                } else {
                    if (!TextUtils.isEmpty(positiveActionTitle)) {
                        positiveButton?.show()
                        positiveButton?.text = positiveActionTitle
                        positiveClick?.let { callback ->
                            positiveButton?.setOnClickListener { callback(it) }
                        }
                    } else {
                        positiveButton?.invisible()
                    }
                    if (!TextUtils.isEmpty(negativeActionTitle)) {
                        negativeButton?.show()
                        negativeButton?.text = negativeActionTitle
                        negativeClick?.let { callback ->
                            negativeButton?.setOnClickListener { callback(it) }
                        }
                    } else {
                        negativeButton?.invisible()
                    }
                    positiveWideButton?.invisible()
                    negativeWideButton?.invisible()
                }
            }

            else -> Unit
        }
    }

    /**
     * Every ViewGroup.addView overload ends up in this three-argument version, so children from
     * XML and children added later in code are both recorded.
     */
    override fun addView(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams?,
    ) {
        super.addView(child, index, params)
        // In effect this tests only whether the tag differs from the marker; any child without the
        // panel's tag counts as content.
        if (child.tag == null || child.tag != emptyStateTag) {
            contentViews += child
        }
    }

    fun showContent() {
        switchState(State.CONTENT)
    }

    /**
     * Views whose ids are in the list keep their current visibility, while every other content
     * view becomes visible and the panel is hidden.
     */
    fun showContent(list: List<Int>) {
        switchState(State.CONTENT, skipIds = list)
    }

    /**
     * Java callers get zero- to three-argument forms. The defaults give no icon, a blank title, an
     * invisible message and no buttons, because no action titles are passed.
     */
    @JvmOverloads
    fun showEmpty(
        @DrawableRes iconRes: Int = 0,
        @StringRes title: Int = 0,
        @StringRes message: Int = 0,
    ) {
        switchState(
            newState = State.EMPTY,
            iconRes = getDrawable(iconRes),
            titleRes = getString(title),
            messageRes = getString(message),
        )
    }

    /**
     * The single optional action goes to the normal positive button; a null or empty actionText
     * keeps that button invisible even when onActionClick is given.
     */
    fun showEmpty(
        @DrawableRes icon: Int,
        title: String?,
        message: String? = null,
        actionText: String? = null,
        onActionClick: ((View) -> Unit)? = null,
    ) {
        switchState(
            newState = State.EMPTY,
            iconRes = getDrawable(icon),
            titleRes = title,
            messageRes = message,
            positiveActionTitle = actionText,
            positiveClick = onActionClick,
        )
    }

    /**
     * Passes no action titles, so both normal buttons and both wide buttons end up invisible.
     */
    fun showError(
        @DrawableRes iconRes: Int,
        @StringRes title: Int,
        message: String?,
    ) {
        switchState(
            newState = State.ERROR,
            iconRes = getDrawable(iconRes),
            titleRes = getString(title),
            messageRes = message,
        )
    }

    /**
     * The default actionText of 0 becomes "", so the button stays invisible even when actionClick
     * is supplied.
     */
    @JvmOverloads
    fun showError(
        @DrawableRes iconRes: Int,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes actionText: Int = 0,
        actionClick: ((View) -> Unit)? = null,
    ) {
        switchState(
            newState = State.ERROR,
            iconRes = getDrawable(iconRes),
            titleRes = getString(title),
            messageRes = getString(message),
            positiveActionTitle = getString(actionText),
            positiveClick = actionClick,
        )
    }

    fun showError(
        @DrawableRes iconRes: Int,
        title: String?,
        message: String?,
        actionText: String?,
        actionClick: ((View) -> Unit)?,
    ) {
        switchState(
            newState = State.ERROR,
            iconRes = getDrawable(iconRes),
            titleRes = title,
            messageRes = message,
            positiveActionTitle = actionText,
            positiveClick = actionClick,
        )
    }

    /**
     * This is the only showError overload that can keep chosen content visible. The no-argument
     * onClick is wrapped in a View callback, so the positive button's listener is always replaced.
     */
    fun showError(
        @DrawableRes iconRes: Int,
        title: String?,
        message: String?,
        actionText: String?,
        skipIds: List<Int>,
        onClick: () -> Unit,
    ) {
        switchState(
            newState = State.ERROR,
            iconRes = getDrawable(iconRes),
            titleRes = title,
            messageRes = message,
            positiveActionTitle = actionText,
            positiveClick = { onClick() },
            skipIds = skipIds,
        )
    }

    /**
     * The loading state uses iconImage, not the circle border, for the icon; with all defaults the
     * panel shows only the progress view, a blank title and no message.
     */
    @JvmOverloads
    fun showLoading(
        @DrawableRes iconRes: Int = 0,
        title: String? = null,
        message: String? = null,
    ) {
        switchState(
            State.LOADING,
            iconRes = getDrawable(iconRes),
            titleRes = title,
            messageRes = message,
        )
    }

    /**
     * Message and actions are left null, so the message and all buttons become invisible.
     */
    fun showLoading(
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
    ) {
        switchState(State.LOADING, getDrawable(iconRes), getString(titleRes))
    }

    /**
     * state defaults to EMPTY, but any State is passed to switchState; CONTENT ignores every other
     * argument. Because iconRes has no default and comes after state, Kotlin callers must use
     * named arguments to rely on that default.
     */
    fun show(
        state: State = State.EMPTY,
        @DrawableRes iconRes: Int,
        title: String,
        message: String,
        positiveActionTitle: String? = null,
        positiveClick: ((View) -> Unit)? = null,
        negativeActionTitle: String? = null,
        negativeClick: ((View) -> Unit)? = null,
    ) {
        switchState(
            state,
            getDrawable(iconRes),
            title,
            message,
            positiveActionTitle,
            positiveClick,
            negativeActionTitle,
            negativeClick,
        )
    }

    /**
     * Always shows SUCCESS. positiveButtonText cannot be null, but an empty string still leaves
     * the positive button invisible.
     */
    fun show(
        @DrawableRes iconRes: Int,
        title: String,
        message: String?,
        positiveButtonText: String,
        negativeActionTitle: String? = null,
        positiveClick: ((View) -> Unit)? = null,
        negativeClick: ((View) -> Unit)? = null,
        skipIds: List<Int> = emptyList(),
        showWideButtons: Boolean = false,
        animate: Boolean = false,
    ) {
        switchState(
            State.SUCCESS,
            getDrawable(iconRes),
            title,
            message,
            positiveButtonText,
            positiveClick,
            negativeActionTitle,
            negativeClick,
            skipIds,
            showWideButtons,
        )
        // Fades the state view in instead of showing it at once.
        if (animate) {
            // alpha is set on the whole layout, not just the panel, so content kept visible
            // through skipIds fades in together with the panel.
            alpha = 0f
            this.animate().alpha(1f).start()
        }
    }

    /**
     * Uses the normal-size buttons. No negative title is passed, so the negative button is hidden.
     */
    fun showSuccess(
        @DrawableRes iconRes: Int,
        title: String?,
        message: String?,
        positiveActionTitle: String?,
        positiveClick: ((View) -> Unit)?,
    ) {
        switchState(
            State.SUCCESS,
            iconRes = getDrawable(iconRes),
            titleRes = title,
            messageRes = message,
            positiveActionTitle = positiveActionTitle,
            positiveClick = positiveClick,
        )
    }
}
