/*
 * Sets the user photo: execute reads the image at the given path, re-encodes it as JPEG at quality
 * 100, Base64-encodes those bytes and sends them to the repository inside a UserPhoto. The pass
 * cache is then cleared whatever the response contains, and the response is returned unchanged.
 */
package co.tallato.domain.interactor.userphoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.domain.repository.UserPhotoRepository
import co.tallato.sdk.passcache.PassCacheManager
import java.io.ByteArrayOutputStream

class SetUserPhoto(private val repository: UserPhotoRepository, handler: ErrorHandler) : UseCaseV2<PhotoRequestValues, UserPhotoResponse>(handler) {

    private fun getBase64FromFile(filePath: String): String {
        val bitmap = BitmapFactory.decodeFile(filePath)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        // The bitmap is recycled once its compressed bytes are copied out, freeing its pixel
        // memory before encoding.
        bitmap.recycle()
        // Base64.DEFAULT wraps the output with line breaks every 76 characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    override suspend fun execute(value: PhotoRequestValues): Response<UserPhotoResponse> {
        val base64 = getBase64FromFile(value.filePath)
        val photo = UserPhoto(data = base64)
        val response = repository.setUserPhoto(photo)
        PassCacheManager.get().evictAll()
        return response
    }
}
