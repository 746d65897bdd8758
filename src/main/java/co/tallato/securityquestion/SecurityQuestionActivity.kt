/*
 * Hosts one security-question fragment in R.id.container, picked from intent extras on first
 * creation, and passes back presses to that fragment when it implements BackHandler. The sign-up
 * flag wins over the setting flag, and with neither flag the block-access fragment is shown. The
 * toolbar title comes from the "title" extra, or a default string when it is missing.
 */
package co.tallato.securityquestion

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.securityquestion.blockaccess.SecurityQuestionBlockAccessFragment
import co.tallato.securityquestion.settings.SecurityQuestionSettingFragment
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment
import co.tallato.use_tickets.BackHandler

class SecurityQuestionActivity : MasterActivity() {

    override fun onBackPressed() {
        // When the fragment handles back, super.onBackPressed is never called, so the fragment
        // alone decides whether the screen closes.
        if (supportFragmentManager.findFragmentById(R.id.container) is BackHandler)
            (supportFragmentManager.findFragmentById(R.id.container) as BackHandler?)?.onBackPressed()
        else
            super.onBackPressed()
    }

    override fun getLayoutRes() = R.layout.activity_security_question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("title") ?: getString(R.string.sign_up_select_security_question), true)
        enableOrDisableDrawer(true)
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it would drop that fragment's state.
        if (savedInstanceState == null) when {
            intent.getBooleanExtra("SECURITY_QUESTIONS_SIGN_UP", false) -> {
                supportFragmentManager.beginTransaction()
                        .replace(
                                R.id.container,
                                SecurityQuestionSignUpFragment()
                        )
                        .commit()
            }
            intent.getBooleanExtra("SECURITY_QUESTIONS_SETTING", false) -> {
                supportFragmentManager.beginTransaction()
                        .replace(
                                R.id.container,
                                SecurityQuestionSettingFragment()
                        )
                        .commit()
            }
            else -> {
                supportFragmentManager.beginTransaction()
                        .replace(
                                R.id.container,
                                SecurityQuestionBlockAccessFragment()
                        )
                        .commit()
            }
        }
    }
}
