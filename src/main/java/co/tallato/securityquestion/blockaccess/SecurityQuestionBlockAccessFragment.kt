/*
 * Reuses the security-question update screen as a blocking screen that shows a sign-out button and
 * answers the back press with the activity's exit dialog.
 */
package co.tallato.securityquestion.blockaccess

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.securityquestion.settings.SecurityQuestionSettingFragment
import co.tallato.use_tickets.BackHandler

class SecurityQuestionBlockAccessFragment : SecurityQuestionSettingFragment(), BackHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSignOutButtonRequired = true
    }

    override fun onBackPressed(): Boolean {
        (activity as MasterActivity).showExitDialog()
        return false
    }
}
