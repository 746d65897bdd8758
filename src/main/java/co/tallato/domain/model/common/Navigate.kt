/*
 * Describes navigation steps as plain objects that one side can emit and another can carry out
 * with intents or fragment transactions.
 */
package co.tallato.domain.model.common

import android.content.Intent

import androidx.fragment.app.Fragment

sealed class Navigate {
    class StartActivity(val intent: Intent) : Navigate()

    class StartActivityForResult(val intent: Intent, val requestCode: Int) : Navigate()

    class FinishActivity(val result: Int = 0) : Navigate()

    /**
     * Both fragment actions default addToBackStack to false.
     */
    class ReplaceFragment(
        val fragment: Fragment,
        val containerId: Int,
        val addToBackStack: Boolean = false
    ) : Navigate()

    class AddFragment(
        val fragment: Fragment,
        val containerId: Int,
        val addToBackStack: Boolean = false
    ) : Navigate()
}
