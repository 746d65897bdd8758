/*
 * Gives screen fragments a shared lifecycle. onCreate runs the subclass's injection. onViewCreated
 * applies colours, tells the visibility listener and starts watching connectivity. onDestroyView
 * reverses the listener call and drops the dialog. Connectivity reaches subclasses through
 * onOnline and onOffline, and lastOnline filters repeats coming from both the LiveData and
 * refreshNetworkActivity. Every dialog goes through showDialog, which keeps at most one open in
 * alertDialog and colours it from confHelper, so confHelper must be injected before any dialog is
 * shown. handleError picks the dialog from an error's code.
 */
package co.tallato.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.domain.model.common.BMError
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxUtils
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.createMaterialDialog
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.isOnline as contextIsOnline
import javax.inject.Inject

/**
 * Base of the screens' fragments: injection, connectivity callbacks, theme colours and the common
 * error dialogs. The members are injected by the component through [onInject].
 */
abstract class BaseMvvmFragment : Fragment() {

    /**
     * The getter is renamed on the JVM because otherwise it would have the same signature as the
     * explicit getConfHelper below.
     */
    @Inject
    @get:JvmName("confHelperValue")
    lateinit var confHelper: ConfHelper

    @Inject
    lateinit var rxUtils: RxUtils

    /** The dialog shown last by this fragment, if any. */
    @JvmField
    protected var alertDialog: AlertDialog? = null

    /** Set false by a screen that starts its own network requests in onStart. */
    protected var initNetworkScanningInOnStart = true

    /**
     * Called with true once the view exists and with false as it is torn down, so its calls pair
     * with the view's lifetime.
     */
    private var fragmentVisibilityListener: FragmentVisibilityListener? = null
    /**
     * The last state passed to onOnline or onOffline; null means nothing has been reported yet for
     * the current view.
     */
    private var lastOnline: Boolean? = null

    /** Calls the component's inject for the concrete fragment. */
    protected abstract fun onInject()

    fun getConfHelper(): ConfHelper = confHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before any view or dialog code, because those
        // read the lateinit members.
        onInject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpColors()
        fragmentVisibilityListener?.onVisibilityChange(true)
        // Reset so that each new view, for example after coming back from the back stack, gets one
        // report even when the state matches what the previous view saw.
        lastOnline = null
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and the
        // next view attaches a fresh observer.
        ConnectivityLiveData(connectivityManager).observe(viewLifecycleOwner) { online ->
            // Only a change of state is reported, so the first value always is.
            if (online != lastOnline) {
                lastOnline = online
                if (online) onOnline() else onOffline()
            }
        }
    }

    override fun onDestroyView() {
        fragmentVisibilityListener?.onVisibilityChange(false)
        // A dialog left open would outlive the view; clearing the field also lets the next
        // showDialog start with nothing to dismiss.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    fun setFragmentVisibilityListener(listener: FragmentVisibilityListener?) {
        fragmentVisibilityListener = listener
    }

    /** Connectivity came back, or is there when the view is created. */
    protected open fun onOnline() {}

    /** Connectivity went away, or is missing when the view is created. */
    protected open fun onOffline() {}

    /** Reports the current connectivity again through onOnline or onOffline. */
    fun refreshNetworkActivity() {
        val online = isOnline()
        // Storing the state means a later LiveData value equal to it is skipped. Unlike the
        // observer, this path reports even when nothing changed: with lastOnline true, a refresh
        // while online runs onOnline again, and a following LiveData true is ignored.
        lastOnline = online
        if (online) onOnline() else onOffline()
    }

    /** Applies the configured theme colours to the view; called once the view exists. */
    protected open fun setUpColors() {}

    /**
     * A read-only property form of isOnline(). Its getter gets the JVM name isOnlineNow because
     * the default getter would clash with the isOnline() function below.
     */
    val isOnline: Boolean
        @JvmName("isOnlineNow")
        get() = isOnline()

    /**
     * False whenever the fragment is not attached, since context is then null.
     */
    fun isOnline(): Boolean = context?.contextIsOnline() ?: false

    fun hideKeyboard() {
        val activity = activity ?: return
        // Needs an attached activity. It takes the activity's focused view, or else this
        // fragment's root view, and does nothing if neither exists.
        val view = activity.currentFocus ?: view ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The view model built by the component, kept in this fragment's store. */
    inline fun <reified T : ViewModel> getViewModel(viewModel: T): T =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and returns the instance passed in. ViewModelProvider
            // calls it only when this fragment's store has no T yet, so later calls return the
            // stored model and drop the newly passed one.
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModel as VM
        }).get(T::class.java)

    fun showDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String? = null,
        neutralButtonText: String? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        // A detached fragment shows nothing and returns silently.
        val context = context ?: return
        // The previous dialog is dismissed first, so only the newest stays open and tracked.
        alertDialog?.dismiss()
        // The positive and negative buttons both use the theme accent colour, and null negative or
        // neutral texts go in as empty strings. Each button dismisses the dialog before running
        // its action; the neutral button only dismisses.
        alertDialog = context.createMaterialDialog(
            title, message, positiveButtonText, negativeButtonText.orEmpty(), neutralButtonText.orEmpty(),
            confHelper.dataThemeAccentColor, confHelper.dataThemeAccentColor, 0, cancelable,
            { dialog, _ -> dialog.dismiss(); positiveAction?.invoke() },
            { dialog, _ -> dialog.dismiss(); negativeAction?.invoke() },
            { dialog, _ -> dialog.dismiss() }
        ).apply {
            // Callers that pass cancelable false also pass false here, because Android's Dialog
            // turns cancelling back on when touch-outside cancelling is enabled.
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            show()
        }
    }

    open fun showDefaultErrorDialog() {
        showDefaultErrorDialog(getString(R.string.popup_error), getString(R.string.something_went_wrong))
    }

    open fun showDefaultErrorDialog(message: String?) {
        showDefaultErrorDialog(getString(R.string.popup_error), message)
    }

    open fun showDefaultErrorDialog(title: String?, message: String?, canceledOnTouchOutside: Boolean = true) {
        // A null or empty message falls back to the generic text. For example,
        // showDefaultErrorDialog("") shows popup_error over something_went_wrong with a single OK
        // button.
        val body = if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message
        showDialog(title, body, getString(R.string.ok), canceledOnTouchOutside = canceledOnTouchOutside)
    }

    /** No connection: a dialog whose buttons run the given actions. */
    @JvmOverloads
    open fun connectionErrorDialog(
        @StringRes title: Int = R.string.change_password_popup_conErrorTitle,
        cancelable: Boolean = true,
        @StringRes message: Int = R.string.change_password_Popup_con_error_body,
        showRetryButton: Boolean = false,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {}
    ) {
        // With showRetryButton the buttons are Retry and Cancel; otherwise only OK shows, with a
        // null negative text. cancelable controls both back-press and outside-tap dismissal.
        showDialog(
            getString(title), getString(message),
            getString(if (showRetryButton) R.string.retry else R.string.ok),
            if (showRetryButton) getString(R.string.popup_cancel) else null,
            cancelable = cancelable, canceledOnTouchOutside = cancelable,
            positiveAction = positiveAction, negativeAction = negativeAction
        )
    }

    /** This version of the app is no longer served; the message comes from the server. */
    open fun showAppUpdateDialog(message: String?) {
        // It cannot be dismissed, so the user must press OK, which finishes the hosting activity.
        showDialog(
            getString(R.string.app_update_title),
            if (message.isNullOrEmpty()) getString(R.string.app_update_message) else message,
            getString(R.string.ok), cancelable = false, canceledOnTouchOutside = false,
            positiveAction = { activity?.finish() }
        )
    }

    open fun showDeviceTimeErrorDialog() {
        // It cannot be dismissed, and its button hands off to onDeviceTimeErrorButtonClick, which
        // does nothing here unless a subclass overrides it.
        showDialog(
            getString(R.string.device_time_error), getString(R.string.device_time_error_message),
            getString(R.string.ok), cancelable = false, canceledOnTouchOutside = false,
            positiveAction = { onDeviceTimeErrorButtonClick() }
        )
    }

    open fun showDeviceLostOrStolenErrorDialog() {
        // Built the same way as the device time dialog; the button runs
        // onDeviceLostOrStolenButtonClick, a no-op by default.
        showDialog(
            getString(R.string.device_lost_stolen_title), getString(R.string.device_lost_stolen_body),
            getString(R.string.ok), cancelable = false, canceledOnTouchOutside = false,
            positiveAction = { onDeviceLostOrStolenButtonClick() }
        )
    }

    open fun showSessionExpiredErrorDialog(message: String?) {
        // A null or empty server message is replaced by session_expired_message, and OK runs
        // onSessionExpiredButtonClick.
        showDialog(
            getString(R.string.popup_error),
            if (message.isNullOrEmpty()) getString(R.string.session_expired_message) else message,
            getString(R.string.ok), cancelable = false, canceledOnTouchOutside = false,
            positiveAction = { onSessionExpiredButtonClick() }
        )
    }

    open fun onDeviceTimeErrorButtonClick() {}

    open fun onDeviceLostOrStolenButtonClick() {}

    open fun onSessionExpiredButtonClick() {
        // By default this closes the hosting activity; a subclass overrides it to react otherwise.
        activity?.finish()
    }

    /**
     * Kept for the fragment's lifetime; null makes handleError fall back to popup_error.
     */
    private var defaultErrorTitle: String? = null

    /** Title of the default error dialog shown by [handleError]. */
    fun setDefaultErrorTitle(title: String) {
        defaultErrorTitle = title
    }

    /** Shows the dialog that fits the error's code. */
    open fun handleError(bmError: BMError) {
        // Codes are checked in order. For example, code 401 with a null message gives the session
        // dialog with session_expired_message. A code not listed gives the default dialog titled
        // defaultErrorTitle or popup_error.
        when (bmError.code) {
            // Code 10000 leads to the update dialog with the server's message.
            10000 -> showAppUpdateDialog(bmError.message)
            // Both connectivity codes show the connection dialog without a retry button, with its
            // default texts and actions that do nothing.
            TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE,
            TallatoSDK.ResponseCode.CONNECTION_NOT_AVAILABLE -> connectionErrorDialog(
                R.string.change_password_popup_conErrorTitle, true,
                R.string.change_password_Popup_con_error_body, false, {}, {}
            )
            TallatoSDK.ResponseCode.TIME_INCONSISTENCY_DETECTED -> showDeviceTimeErrorDialog()
            TallatoSDK.ResponseCode.DEVICE_LOST_OR_STOLEN -> showDeviceLostOrStolenErrorDialog()
            401, TallatoSDK.ResponseCode.NOT_AUTHENTICATED -> showSessionExpiredErrorDialog(bmError.message)
            else -> showDefaultErrorDialog(defaultErrorTitle ?: getString(R.string.popup_error), bmError.message)
        }
    }
}
