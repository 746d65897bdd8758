/*
 * Hosts the app support screen by setting the toolbar title from the launching intent's "title"
 * extra and, only on a fresh start, placing a new support fragment with a slide-in enter
 * transition into the container view.
 */
package co.tallato.nativeappsupport

import android.os.Bundle
import android.transition.Slide
import androidx.fragment.app.Fragment
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class NativeAppSupportActivity : ToolbarActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbarTitle(intent.getStringExtra("title"))
    if (savedInstanceState == null) {
      val nativeAppSupportFragment: Fragment =
          NativeAppSupportFragment.newInstance().apply {
            enterTransition = Slide()
          }
      // Replaces whatever fragment is in the container; on recreation the restored fragment is
      // kept.
      replaceFragment(nativeAppSupportFragment, R.id.container)
    }
  }

  override fun getLayoutRes(): Int = R.layout.activity_native_app_support
}
