/*
 * Hosts the remove-card flow. It reads a title and a FareMedium from the intent extras, picks the
 * virtual or physical removal fragment from the medium's type, and places it in the container.
 */
package co.tallato.manage.remove_card

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import co.tallato.base.ToolbarActivity
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumFragment
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumFragment
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class RemoveFareMediumActivity : ToolbarActivity() {

    override fun getLayoutRes() = R.layout.activity_card_action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(intent.extras?.getString("title"))

        // If the "fare_media" extra is missing, onCreate stops after setting the title and the
        // container stays empty.
        val fareMedium = intent.extras?.getParcelable<FareMedium>("fare_media") ?: return

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = getFragment(fareMedium.type).apply {
                // All the extras are passed on, so the fragment also receives fare_media and the
                // title.
                arguments = intent.extras
            }

            replaceFragment(fragment, R.id.container)
        }
    }

    private fun getFragment(type: Int): Fragment = when (type) {
        // type used for virtual fare media
        220 -> RemoveVirtualFareMediumFragment.newInstance()
        else -> RemovePhysicalFareMediumFragment.newInstance()
    }

    /**
     * Back always finishes with RESULT_OK, whether or not a removal happened.
     */
    override fun onBackPressed() {   //back button
        setResult(Activity.RESULT_OK)
        finish()
    }
}
