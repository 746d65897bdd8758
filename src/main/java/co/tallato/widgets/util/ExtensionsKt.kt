/*
 * Extension and helper functions for Android UI code. They cover string tweaks, view visibility,
 * accessibility announcements and focus, tab and action bar sizing, dialogs, connectivity and
 * biometric checks, and delayed calls. Firebase in-app messages pass through two of them in order:
 * toBMInAppMessage copies a modal or card message into a BMInAppMessage, then
 * displayInAppNativeDialog shows it and reports a click dismissal back to Firebase.
 */
package co.tallato.widgets.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment

import co.tallato.domain.model.in_app_messaging.BMInAppMessage
import co.tallato.sam.R
import co.tallato.sdk.hide
import co.tallato.sdk.show
import co.tallato.sdk.showMaterialDialog

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage

/**
 * Example: "world".addPrefix("hello ") gives "hello world"; addSuffix puts the argument after the
 * receiver instead.
 */
fun String.addPrefix(str: String): String {
    return "$str$this"
}

fun String.addSuffix(str: String): String {
    return "$this$str"
}

fun TabLayout.adjustHeightForMultilineTabs() {
    // Runs after the tab layout is drawn, so each tab's text layout already has a line count;
    // before layout, textView.layout is null and counts as 0 lines.
    post {
        var hasMultilineTab = false

        // The first child is treated as the strip that holds one view per tab; if it isn't a
        // ViewGroup, nothing changes.
        val tabStrip = getChildAt(0) as? ViewGroup ?: return@post

        for (i in 0 until tabCount) {
            val tabView = tabStrip.getChildAt(i)

            val textView = findTextViewInTab(tabView, 0)

            val lineCount = textView?.layout?.lineCount ?: 0

            if (lineCount > 1) {
                hasMultilineTab = true
                break
            }
        }

        if (hasMultilineTab) {
            val currentHeight = height
            // Example: a height of 96 px becomes 144. Each call that finds a wrapped tab
            // multiplies the current height again.
            val newHeight = (currentHeight * 1.5).toInt()

            layoutParams.height = newHeight
            requestLayout()
        }
    }
}

fun Context.announce(text: String) {
    val accessibilityManager =
        getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Nothing is sent when accessibility services are off, so the text is spoken only while one is
    // running.
    if (accessibilityManager.isEnabled) {
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.className = javaClass.name
        event.packageName = packageName
        event.text.add(text)

        accessibilityManager.sendAccessibilityEvent(event)
    }
}

fun Context.calculateActionBarHeight(context: Context): Int {
    val typedValue = TypedValue()

    // Resolves the theme's action bar size and converts it to pixels for the given context's
    // display; if the attribute can't be resolved, it returns 56.
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
    } else {
        56
    }
}

fun Context.connectionErrorDialog() {
    showMaterialDialog(
        R.string.change_password_popup_conErrorTitle,
        R.string.change_password_Popup_con_error_body,
        R.string.popup_dismiss,
        positiveListener = { dialog, _ ->
            dialog.dismiss()
        }
    )
}

/**
 * Displays the in-app message as a native dialog with a single button.
 * @param context Android context.
 * @param callback Firebase in-app messaging display callbacks, notified when the dialog is dismissed
 */
fun BMInAppMessage.displayInAppNativeDialog(
    context: Context?,
    callback: FirebaseInAppMessagingDisplayCallbacks
) {
    // The dialog appears only when the context, title and body are all present; otherwise nothing
    // is shown and the callback is never told.
    if (context != null && dialogTitle != null && dialogBody != null) {
        val title = dialogTitle ?: ""
        val message = dialogBody ?: ""
        // A null button text, which toBMInAppMessage leaves when the message has no button, falls
        // back to the R.string.ok text.
        val primaryActionText = primaryButtonText ?: context.getString(R.string.ok)

        // The dialog can't be cancelled, so the button is the only way out; it reports a CLICK
        // dismissal to Firebase.
        context.showMaterialDialog(
            title,
            message,
            primaryActionText,
            ContextCompat.getColor(context, R.color.colorDataThemeAccent),
            cancelable = false,
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                callback
                    .messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
            }
        )
    }
}

/**
 * Depth-first search that returns the first TextView in child order, or null if the tree has none.
 */
fun findTextViewInTab(view: View, depth: Int): TextView? {
    if (view is TextView) {
        return view
    }

    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val result = findTextViewInTab(child, depth + 1)
            if (result != null) {
                return result
            }
        }
    }

    return null
}

fun Context.getActionBarHeight(): Int {
    return calculateActionBarHeight(this)
}

fun Context.getDeviceLocale(): String {
    // Builds a tag from the first configured locale, e.g. language "en" and country "US" give
    // "en-US"; an empty country gives "en-".
    return ConfigurationCompat.getLocales(resources.configuration)[0].run {
        "${this?.language}-${this?.country}"
    }
}


fun String.getDigitsOnly(): String {
    // Removes every character that isn't an ASCII digit, e.g. "(555) 123-4567" gives "5551234567".
    val regex = Regex("[^0-9]")
    return regex.replace(this, "")
}

fun View?.hide() {
    // GONE frees the view's layout space, while invisible keeps it. A null receiver is ignored.
    this?.visibility = View.GONE
}

fun hideViewGroup(vararg views: View) {
    for (view in views) {
        view.hide()
    }
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Checks if the device can authenticate with the given biometric authenticators.
 * Useful for determining if biometric login can be offered.
 */
fun Context.isBiometricReady(
    authenticators: Int = BiometricManager.Authenticators.BIOMETRIC_STRONG
): Boolean {

    val biometricManager = BiometricManager.from(this)

    // Only BIOMETRIC_SUCCESS counts as ready; any other status from canAuthenticate gives false.
    return biometricManager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
}

fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = connectivityManager.activeNetworkInfo
    // True only when there is an active network and it reports itself connected.
    return netInfo != null && netInfo.isConnected
}

fun Fragment.postDelay(l: Long, call: () -> Unit) {
    // Posts on the fragment's view, so if the view is null the call never runs.
    view?.postDelayed({
        call()
    }, l)
}

fun View.requestAccessibilityFocus() {
    // Takes input focus first, then sends the focus event, then moves accessibility focus to the
    // view.
    requestFocus()
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

fun TextView.setAsHeading() {
    // isAccessibilityHeading exists only from API 28 (P); on older devices this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        this.isAccessibilityHeading = true
    }
}

fun setCursorForEditTextInAccessibilityMode(
    context: Context?,
    textInputEditTextList: List<TextInputEditText>
) {
    // Sets a click listener on each field, replacing any listener it had.
    textInputEditTextList.forEach { textInputEditText ->
        textInputEditText.setOnClickListener {
            // With TalkBack on, a tap moves the cursor to the end of the current text; a null text
            // leaves the selection unchanged.
            if (Util.isTalkBackAccessibilityEnabled(context)) {
                val textLength = textInputEditText.text?.length
                textLength?.let { length ->
                    textInputEditText.setSelection(length)
                }
            }
        }
    }
}

fun TextView.setRequiredAccessibilityDelegate(
    label: String?,
    isRequired: Boolean = true
) {
    // Replaces any existing delegate; only the text in the accessibility node changes, not the
    // text shown on screen.
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val description = when {
                // A required field formats the label into R.string.required_field_label; otherwise
                // the label is used unchanged.
                isRequired -> context.getString(
                    R.string.required_field_label,
                    label
                )

                else -> label
            }
            info.text = description
        }
    }
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun showViewGroup(vararg views: View) {
    for (view in views) {
        view.show()
    }
}

fun Context.showFundsBreakupDialog(
    title: String,
    balanceInfoList: List<Pair<String, String>>
) {
    val dialog = AlertDialog.Builder(this).setCancelable(true).create()
    val dialogView = dialog.layoutInflater
        .inflate(R.layout.fare_medium_fare_details_dialog_view, null)
    dialog.setView(dialogView)

    val titleTV = dialogView.findViewById<TextView>(R.id.titleText)
    titleTV.text = title

    val parentContainer =
        dialogView.findViewById<LinearLayout>(R.id.fare_info_main_layout)

    // Adds one row per pair, with the label from first and the value from second, in list order;
    // an empty list shows only the title.
    balanceInfoList.forEach { item ->
        val label = item.first
        val value = item.second
        val dialogItemView =
            dialog.layoutInflater
                .inflate(R.layout.fare_medium_fare_info_item_view, null)
        dialogItemView.findViewById<TextView>(R.id.fare_info_label_text_view)
            .text = label
        dialogItemView.findViewById<TextView>(R.id.fare_info_value_text_view)
            .text = value
        parentContainer.addView(dialogItemView)
    }

    // The close button dismisses the dialog, and tapping outside also closes it because the dialog
    // is cancelable.
    val closeButton = dialogView.findViewById<ImageView>(R.id.closeButton)
    closeButton.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

fun InAppMessage.toBMInAppMessage(): BMInAppMessage {
    val bmInAppMessage = BMInAppMessage()

    // Only modal and card messages are copied; any other type returns a BMInAppMessage with its
    // default values.
    when (this) {
        is ModalMessage -> {
            bmInAppMessage.dialogTitle = this.title.text ?: ""
            // A missing body, image or title text becomes an empty string, but a missing button
            // text stays null.
            bmInAppMessage.dialogBody = this.body?.text ?: ""
            bmInAppMessage.imageUrl = this.imageData?.imageUrl ?: ""
            bmInAppMessage.primaryButtonText = this.action?.button?.text?.text
        }

        is CardMessage -> {
            bmInAppMessage.dialogTitle = this.title.text ?: ""
            bmInAppMessage.dialogBody = this.body?.text ?: ""
            bmInAppMessage.imageUrl = this.landscapeImageData?.imageUrl ?: ""
            bmInAppMessage.primaryButtonText = this.primaryAction.button?.text?.text
        }
    }
    return bmInAppMessage
}

fun postDelay(l: Long, call: () -> Unit) {
    // Uses the main looper, so the call runs on the UI thread after l milliseconds, whether or not
    // any view exists.
    Handler(Looper.getMainLooper()).postDelayed({
        call()
    }, l)
}

fun Context.navigationDrawerWidth(i: Int): Int {
    // Example: 60 gives 300.
    return i * 5
}
