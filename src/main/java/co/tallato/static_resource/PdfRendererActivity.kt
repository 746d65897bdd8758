/*
 * Opens a PDF from the assets and adds one image view per page to ll_pdf_pages. onCreate sets the
 * title, copies the asset into the cache directory and renders every page in one pass. Any
 * IOException from copying or rendering is logged and leaves the page layout empty. A missing
 * "filename" extra returns right after the title is set.
 */
package co.tallato.static_resource

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Shows a PDF from the app's assets, one image per page; the "filename" extra names the asset,
 * for example "guide_en-US.pdf".
 */
class PdfRendererActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent?.extras?.getString("title"))
        val filename = intent?.extras?.getString("filename") ?: return
        try {
            showPages(copyAsset(filename))
        } catch (e: IOException) {
            Timber.e(e, "Could not open %s", filename)
        }
    }

    // PdfRenderer needs a seekable file, so the asset is copied to the cache first.
    private fun copyAsset(filename: String): File {
        val file = File(cacheDir, filename)
        // Overwrites any earlier copy with the same name. use closes both streams even when
        // copying fails.
        assets.open(filename).use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    private fun showPages(file: File) {
        val pages = findViewById<LinearLayout>(R.id.ll_pdf_pages)
        val width = resources.displayMetrics.widthPixels
        // use closes the descriptor, the renderer and each page in reverse order. PdfRenderer
        // allows only one open page at a time, so each page must be closed before the next
        // openPage.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // A new ARGB_8888 bitmap is transparent, so filling it white first gives
                        // pages without a painted background a white sheet.
                        bitmap.eraseColor(Color.WHITE)
                        // With no clip and no transform, the page is scaled to the whole bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(this).apply {
                            // Lets the view's bounds follow the bitmap's aspect ratio.
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        })
                    }
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.activity_pdf_renderer

    override fun useHamburgerMenu() = false
}
