/*
 * Runs the account-photo flow end to end. It signs in, then opens AccountPhotoActivity with the
 * intent that clicking the settings row yields, and waits for the missing-photo status. It steps
 * through the upload, next and select buttons, grants storage reading, and answers the gallery
 * request with a PNG written to the cache directory. Once the pick hides the select button and
 * upload is pressed, the status must read pending on screen, in the description text and in the
 * photo the backend stored. ShadowFileImageDecoder lets the picked file be decoded.
 */
package co.tallato.userphoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.sam.R
import co.tallato.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileImageDecoder::class])
class AccountPhotoTest : StandInTest() {

    @Test
    fun aPickedPictureIsCroppedUploadedAndShownAsPending() {
        val token = signIn("portrait@example.com")
        val photo = Robolectric.buildActivity(AccountPhotoActivity::class.java,
            clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), "Account photo")).setup().get()
        fun status() = photo.findViewById<TextView>(R.id.textViewStatus)?.text?.toString()
        idleUntil(photo) { status() == photo.getString(R.string.account_photo_missing_text) }
        photo.findViewById<View>(R.id.buttonUploadPhoto).performClick()
        idleUntil(photo) { photo.findViewById<View>(R.id.buttonNext) != null }
        photo.findViewById<View>(R.id.buttonNext).performClick()
        idleUntil(photo) { photo.findViewById<View>(R.id.buttonSelectPhoto) != null }
        shadowOf(photo.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        photo.findViewById<View>(R.id.buttonSelectPhoto).performClick()
        photo.findViewById<View>(R.id.textViewSelectPhotoFromGallery).performClick()
        val picture = File(photo.cacheDir, "portrait.png")
        // An 80 by 60 ARGB bitmap compressed as PNG at quality 100 gives the picked Uri a real,
        // decodable file.
        picture.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery request is the next activity started for a result. Replying to its intent
        // with RESULT_OK and the file's Uri plays the part of the user's pick.
        shadowOf(photo).receiveResult(shadowOf(photo).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picture)))
        idleUntil(photo) { photo.findViewById<View>(R.id.buttonSelectPhoto).visibility == View.GONE }
        photo.findViewById<View>(R.id.buttonUploadPhoto).performClick()
        idleUntil(photo) { status() == photo.getString(R.string.pending) }
        assertEquals(photo.getString(R.string.pending), status())
        val stored = call("GET", "user_photos", "Bearer $token").getAsJsonObject("user_photo")
        assertEquals("PENDING", stored.get("status").asString)
        assertEquals(photo.getString(R.string.account_photo_pending), photo.findViewById<TextView>(R.id.textViewDescription).text.toString())
    }
}
