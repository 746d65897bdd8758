/*
 * Shows one drawable on a root view painted with the configured background colour. onCreate
 * injects confHelper before any view exists. onViewCreated then colours the root and looks up the
 * drawable named by the argument that newInstance stored.
 */
package co.tallato.static_resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import javax.inject.Inject

/**
 * Shows one drawable picked by name, for example "guide_en_us"; a name with no drawable shows
 * nothing.
 */
class ImageRendererFragment : Fragment() {

    @Inject
    lateinit var confHelper: ConfHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because confHelper is lateinit and reading it before
        // injection throws UninitializedPropertyAccessException.
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_image_renderer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        val context = requireContext()
        // getIdentifier searches only this app's package for type drawable and returns 0 when
        // nothing matches. The name is the bare resource name, without a file extension.
        val resId = context.resources.getIdentifier(arguments?.getString(ARG_FILENAME), "drawable", context.packageName)
        if (resId != 0) {
            view.findViewById<ImageView>(R.id.iv_static_image).setImageResource(resId)
        }
    }

    companion object {
        private const val ARG_FILENAME = "filename"

        @JvmStatic
        fun newInstance(filename: String?) = ImageRendererFragment().apply {
            // The name travels in the arguments bundle, so it survives the system recreating the
            // fragment.
            arguments = Bundle().apply { putString(ARG_FILENAME, filename) }
        }
    }
}
