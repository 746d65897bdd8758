/*
 * Builds the content of a bottom sheet with three buttons (report, view alerts, call), each of
 * which hides the sheet and then starts its own action. setupElertsBottomSheet is the entry point:
 * it inflates the layout, stores the buttons in lateinit fields, attaches the listeners and only
 * then installs the view in the dialog. The report and view-alerts paths first check for internet
 * access. The error dialog is shown, and the launch skipped, only when the device is offline and
 * the host fragment is a SettingsFragment. The alerts screen and the call prompt are reached
 * through Util by class or method name, not by direct reference.
 */
package co.tallato.elerts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.fragment.app.Fragment
import co.tallato.base.BaseMvvmFragment
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.settings.SettingsFragment
import co.tallato.widgets.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The three button fields are assigned only in setupElertsBottomSheet, so reading any of them
 * before that call throws UninitializedPropertyAccessException.
 */
class ElertsUIComponent {
    private lateinit var reportProblem: Button
    private lateinit var viewAlert: Button
    private lateinit var call: Button
    private fun setupCallBtnClickListener(
        callBtn: Button,
        dialog: BottomSheetDialog,
        activity: Activity,
    ) {
        // Dialog.hide() keeps the dialog instance alive rather than dismissing it, so the same
        // sheet can be shown again later.
        callBtn.setOnClickListener {
            dialog.hide()
            startCallPrompt(activity)
        }
    }

    private fun setupReportClickListener(
        reportBtn: Button,
        dialog: BottomSheetDialog,
        activity: Activity,
        fragment: Fragment,
        ) {
        reportBtn.setOnClickListener {
            dialog.hide()
            startElertsReportActivity(activity, fragment)
        }
    }

    private fun setupViewAlertsClickListener(
        alertsBtn: Button,
        dialog: BottomSheetDialog,
        activity: Activity,
        fragment: Fragment,
        ) {
        alertsBtn.setOnClickListener {
            dialog.hide()
            startAlertsActivity(activity, fragment)
        }
    }

    private fun startAlertsActivity(activity: Activity, fragment: Fragment) {
        // When offline in any other fragment, execution falls through and the activity is launched
        // anyway. The cast assumes a SettingsFragment is also a BaseMvvmFragment.
        if(!ApiUtility.internetIsAvailable(activity) && fragment is SettingsFragment) {
            (fragment as BaseMvvmFragment).connectionErrorDialog()
            return
        }
        // The ECUI SDK activity is resolved by class name at runtime
        val clazz = Util.getClass("com.elerts.ecsdk.ui.ECUISDK")
        val bundle = Bundle()
        // The extras carry the localized view_alerts text under the key "title".
        bundle.putString("title", activity.getString(R.string.view_alerts))
        val intent = Intent(activity, clazz)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    private fun startCallPrompt(activity: Activity) {
        // The method is looked up by name and called with a null argument plus the activity.
        Util.invokeECUIUtilMethod(
            "showCallPromptDialog",
            null,
            activity
        )
    }
    fun setupElertsBottomSheet(
        elertsBottomSheetDialog: BottomSheetDialog,
        activity: Activity,
        fragment: Fragment,
    ) {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        // The view is inflated without a parent; the dialog takes ownership once setContentView
        // runs at the end of this method.
        val view = inflater.inflate(R.layout.elerts_bottom_sheet, null)

        // The !! makes a missing id fail here with a NullPointerException instead of later inside
        // a click handler.
        reportProblem = view.findViewById<Button>(R.id.reportBtn)!!
        setupReportClickListener(reportProblem, elertsBottomSheetDialog, activity, fragment)

        viewAlert = view.findViewById<Button>(R.id.viewAlertsBtn)!!
        setupViewAlertsClickListener(viewAlert, elertsBottomSheetDialog, activity, fragment)

        call = view.findViewById<Button>(R.id.callBtn)!!
        setupCallBtnClickListener(call, elertsBottomSheetDialog, activity)

        // The view is installed only after all three listeners are attached.
        elertsBottomSheetDialog.setContentView(view)
    }

    /**
     * This is public, unlike the alerts path, so callers can start the report flow without the
     * sheet. It uses the same offline guard as startAlertsActivity.
     */
    fun startElertsReportActivity(activity: Activity, fragment: Fragment) {
        if(!ApiUtility.internetIsAvailable(activity) && fragment is SettingsFragment) {
            (fragment as BaseMvvmFragment).connectionErrorDialog()
            return
        }
        val application = activity.application
        // The user and org are registered with the application before the org list is fetched for
        // this activity.
        Util.regUserAndOrgForECUI(application)
        Util.getOrgs(application, activity, true)
    }
}
