/*
 * Rotates a Glide-loaded bitmap by a fixed angle in degrees. equals, hashCode and the disk cache
 * key are all built from that angle, so Glide treats different angles as different results.
 */
package co.tallato.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that turns the image by [rotateRotationAngle] degrees.
 */
class GlideRotationTransformation(context: Context, private val rotateRotationAngle: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply { postRotate(rotateRotationAngle) }
        // The output size follows the rotated bounds, so a 200×100 image turned 90 degrees comes
        // out 100×200; the true flag filters the pixels.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The angle goes in as its four float bytes after the ID bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rotateRotationAngle).array())
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRotationTransformation && other.rotateRotationAngle == rotateRotationAngle

    override fun hashCode(): Int = ID.hashCode() * 31 + rotateRotationAngle.hashCode()

    private companion object {
        const val ID = "co.tallato.widgets.GlideRotationTransformation"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
