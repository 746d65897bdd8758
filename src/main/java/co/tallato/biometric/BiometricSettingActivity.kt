/*
 * Hosts BiometricSettingsFragment below the toolbar, titled from the caller's "title" extra.
 */
package co.tallato.biometric

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class BiometricSettingActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get the title from extras
        val title = intent.extras?.getString("title")
        setToolbarTitle(title)
        // Only on first creation, so a recreated activity keeps its restored fragment and state.
        if (savedInstanceState == null) replaceFragment(BiometricSettingsFragment(), R.id.container)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_biometric_settings
    }
}
