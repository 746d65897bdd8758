/*
 * Builds Material alert dialogs and progress dialogs from loosely typed inputs, where text may be
 * a string resource id or a String and an icon may be a drawable id or a Drawable. The safeGet
 * helpers turn resource lookups that fail, or that name the wrong resource type, into null, and
 * the dialog builders treat the resulting empty text as "leave this part out". The show overloads
 * narrow step by step: the two nullable-receiver forms fill the missing negative or neutral
 * arguments with empty text and zero colors, then the full form calls createMaterialDialog and
 * shows the result.
 */
package co.tallato.sdk

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.createMaterialDialog(
        title: Any?,
        message: Any?,
        positiveText: Any?,
        negativeText: Any? = "",
        neutralText: Any? = "",
        @ColorRes positiveColor: Int,
        @ColorRes negativeColor: Int,
        @ColorRes neutralColor: Int = 0,
        cancelable: Boolean = true,
        positiveListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
        negativeListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
        neutralListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
        icon: Any? = null
): AlertDialog {
    // Text arguments of any type other than Int or String, including null, become empty; an Int
    // that is not a string resource id also becomes empty because safeGetString returns null for
    // it.
    val titleString = when (title) {
        is Int -> safeGetString(this, title).orEmpty()
        is String -> title
        else -> ""
    }
    val messageString = when (message) {
        is Int -> safeGetString(this, message).orEmpty()
        is String -> message
        else -> ""
    }
    val positiveString = when (positiveText) {
        is Int -> safeGetString(this, positiveText).orEmpty()
        is String -> positiveText
        else -> ""
    }
    val negativeString = when (negativeText) {
        is Int -> safeGetString(this, negativeText).orEmpty()
        is String -> negativeText
        else -> ""
    }
    val neutralString = when (neutralText) {
        is Int -> safeGetString(this, neutralText) ?: ""
        is String -> neutralText
        else -> ""
    }
    // An icon id of 0, or one that cannot be found, gives null, so no icon is set.
    val iconDrawable = when (icon) {
        is Int -> safeGetDrawable(this, icon)
        is Drawable -> icon
        else -> null
    }
    val dialog = MaterialAlertDialogBuilder(this)
            .setCancelable(cancelable)
            .apply {
                if (titleString.isNotEmpty()) {
                    setTitle(titleString)
                }
                if (messageString.isNotEmpty()) {
                    setMessage(messageString)
                }
                // Empty text means the button is not added at all, so passing "" for negative or
                // neutral text is how callers get a one- or two-button dialog; a listener given
                // for an omitted button is never called.
                if (positiveString.isNotEmpty()) {
                    // The click lambda wraps the optional listener, so a button with a null
                    // listener still works and dismisses the dialog as a standard AlertDialog
                    // button does.
                    setPositiveButton(positiveString) { dialog, which ->
                        positiveListener?.invoke(dialog, which)
                    }
                }
                if (negativeString.isNotEmpty()) {
                    setNegativeButton(negativeString) { dialog, which ->
                        negativeListener?.invoke(dialog, which)
                    }
                }
                if (neutralString.isNotEmpty()) {
                    setNeutralButton(neutralString) { dialog, which ->
                        neutralListener?.invoke(dialog, which)
                    }
                }
                iconDrawable?.let { setIcon(it) }
            }
            .create()
    // Button colors are applied once the dialog is shown; a button that was never added makes
    // getButton return null and the color is skipped.
    dialog.setOnShowListener {
    // A color id of 0 makes safeGetColor return its default null fallback, so that button keeps
    // the theme's text color.
    safeGetColor(positiveColor)?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it) }
    safeGetColor(negativeColor)?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it) }
    safeGetColor(neutralColor)?.let { dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(it) }
    }
    return dialog
}

fun Context.createProgressMaterialDialog(
        message: String,
        cancelable: Boolean = true,
        @ColorRes tintColor: Int? = null
): AlertDialog {
    // The layout is inflated with no parent and must contain views with the ids message and
    // progress_bar; if either is missing, the !! throws.
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null)
    val messageTextView: TextView = dialogView.findViewById<TextView>(R.id.message)!!
    val progressBar: ProgressBar = dialogView.findViewById<ProgressBar>(R.id.progress_bar)!!
    messageTextView.text = message
    // With a null tint, or a tint id that does not resolve to a color, the progress bar keeps its
    // default indeterminate drawable.
    tintColor?.let { tint ->
        safeGetColor(tint)?.let { progressBar.indeterminateDrawable.setTint(it) }
    }
    return MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .setCancelable(cancelable)
            .create()
}

@ColorInt
fun Context?.safeGetColor(@ColorRes id: Int, @ColorInt fallbackColor: Int? = null): Int? {
    return try {
        // For example, id 0, a null receiver, or an id naming a string resource returns
        // fallbackColor, which defaults to null; an unknown id makes getResourceTypeName throw and
        // returns null even when a fallback was given.
        if (id == 0 || this == null || this.resources.getResourceTypeName(id) != "color") {
            fallbackColor
        } else {
            ContextCompat.getColor(this, id)
        }
    } catch (e: Resources.NotFoundException) {
       null
    }
}

fun safeGetDrawable(context: Context?, id: Int): Drawable? {
    return try {
        // Id 0 returns null before the context is used.
        if (id == 0) null else ContextCompat.getDrawable(context!!, id)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun safeGetString(context: Context?, id: Int): String? {
    return try {
        // A null context makes the safe-call chain yield null, which is not "string", so the
        // function returns null; reaching getString therefore means a non-null context and an id
        // of type string.
        if (id == 0 || context?.resources?.getResourceTypeName(id) != "string") {
            null
        } else {
            context.getString(id)
        }
    } catch (e: Resources.NotFoundException) {
        null
    }
}

/**
 * A null receiver returns null and shows nothing; otherwise this forwards to the two-button
 * overload with empty negative text, negative color 0 and no negative listener, so only the
 * positive button appears.
 */
fun Context?.showMaterialDialog(
        title: Any?,
        message: Any?,
        positiveText: Any?,
        @ColorRes positiveColor: Int = 0,
        cancelable: Boolean = true,
        positiveListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null
): AlertDialog? = this?.let {
    it.showMaterialDialog(
            title, message, positiveText, "", positiveColor, 0, cancelable, positiveListener, null
    )
}

fun Context?.showMaterialDialog(
        title: Any?,
        message: Any?,
        positiveText: Any?,
        negativeText: Any? = "",
        @ColorRes positiveColor: Int = 0,
        @ColorRes negativeColor: Int = 0,
        cancelable: Boolean = true,
        positiveListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
        negativeListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null
): AlertDialog? = this?.let {
    // Forwards with empty neutral text, neutral color 0, and no neutral listener or icon, so at
    // most the positive and negative buttons are shown.
    it.showMaterialDialog(
            title, message, positiveText, negativeText, "", positiveColor, negativeColor, 0,
            cancelable, positiveListener, negativeListener, null
    )
}

/**
 * The dialog is already showing when it is returned, so callers only need to keep it in order to
 * dismiss it later.
 */
fun Context.showMaterialDialog(
        title: Any?,
        message: Any?,
        positiveText: Any?,
        negativeText: Any? = "",
        neutralText: Any? = "",
        @ColorRes positiveColor: Int,
        @ColorRes negativeColor: Int,
        @ColorRes neutralColor: Int = 0,
        cancelable: Boolean = true,
        positiveListener: ((dialog: DialogInterface, which: Int) -> Unit)?,
        negativeListener: ((dialog: DialogInterface, which: Int) -> Unit)?,
        neutralListener: ((dialog: DialogInterface, which: Int) -> Unit)? = null,
        icon: Any? = null
): AlertDialog =
        createMaterialDialog(
                title, message, positiveText, negativeText, neutralText, positiveColor,
                negativeColor, neutralColor, cancelable, positiveListener, negativeListener, neutralListener, icon
        )
                .apply { show() }

/**
 * A res that is 0 or not a string resource gives an empty message rather than an error.
 */
fun Context.showProgressMaterialDialog(
        @StringRes res: Int,
        cancelable: Boolean = true,
        @ColorRes tintColor: Int? = null
) = showProgressMaterialDialog(safeGetString(this, res).orEmpty(), cancelable, tintColor)

fun Context.showProgressMaterialDialog(
        message: String,
        cancelable: Boolean = true,
        @ColorRes tintColor: Int? = null
): AlertDialog {
    return createProgressMaterialDialog(message, cancelable, tintColor).apply { show() }
}
