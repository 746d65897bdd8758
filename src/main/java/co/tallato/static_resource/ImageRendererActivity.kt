/*
 * Hosts ImageRendererFragment in R.id.container and titles the toolbar from the "title" extra. The
 * "filename" extra is passed on unchecked, so a missing extra reaches the fragment as null.
 */
package co.tallato.static_resource

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class ImageRendererActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent?.extras?.getString("title"))
        replaceFragment(ImageRendererFragment.newInstance(intent?.extras?.getString("filename")), R.id.container)
    }

    override fun getLayoutRes() = R.layout.activity_image_renderer

    override fun useHamburgerMenu() = false
}
