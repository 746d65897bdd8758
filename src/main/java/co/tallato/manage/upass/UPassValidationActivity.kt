/*
 * Hosts a single UPassValidationFragment and sets the toolbar title from the "title" extra. On
 * back press the fragment decides whether the activity may leave; if it may not, only the title is
 * reset. The fragment reference is created on the first launch or taken back from the container
 * after recreation.
 */
package co.tallato.manage.upass

import android.os.Bundle
import android.transition.Slide

import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class UPassValidationActivity : ToolbarActivity() {
    override fun getLayoutRes(): Int = R.layout.activity_upass_validation

    lateinit var fragment: UPassValidationFragment

    override fun onBackPressed() {
        // Before the fragment field is assigned, back press only restores the title and never
        // leaves the screen.
        if (!::fragment.isInitialized) {
            updateTitle(intent?.extras?.getString("title"))
            return
        }
        if (fragment.canGoBack()) {
            super.onBackPressed()
        } else {
            updateTitle(intent?.extras?.getString("title"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle(intent?.extras?.getString("title"))
        if (savedInstanceState == null) {
            fragment = UPassValidationFragment.newInstance()
            fragment.enterTransition = Slide()
            replaceFragment(
                fragment,
                R.id.container
            )
        } else {
            // After recreation the fragment manager has already restored the fragment, so the
            // field points at that one instead of creating a new one.
            fragment = supportFragmentManager.findFragmentById(R.id.container) as UPassValidationFragment
        }
    }

    fun updateTitle(title: String?) {
        setToolbarTitle(title)
    }
}
