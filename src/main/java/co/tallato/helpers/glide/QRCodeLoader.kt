/*
 * Lets Glide load QRCodeImage models as images. The Factory supplies a QRCodeLoader, whose
 * buildLoadData pairs a cache key with a QRCodeDataFetcher that carries the requested width and
 * height. The fetcher has QrBitmapFactory.createIataAztec build a bitmap from the payload bytes at
 * that size, encodes it as PNG into memory and hands the stream to Glide. The stream is kept so
 * that cleanup or cancel can close it.
 */
package co.tallato.helpers.glide

import android.graphics.Bitmap

import co.tallato.sdk.QrBitmapFactory

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class QRCodeLoader : ModelLoader<QRCodeImage, InputStream> {

    override fun buildLoadData(model: QRCodeImage, width: Int, height: Int, options: Options)
            : ModelLoader.LoadData<InputStream> {
        // QRCodeImage does not override equals or hashCode, so this key matches only the same
        // model instance. A new QRCodeImage holding identical bytes is a cache miss.
        return ModelLoader.LoadData(ObjectKey(model), QRCodeDataFetcher(model, width, height))
    }
    override fun handles(model: QRCodeImage): Boolean = true

    class QRCodeDataFetcher(private val qrCodeImage: QRCodeImage, private val width: Int, private val height: Int)
        : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // The bitmap is generated and encoded inline, before the callback fires.
            val inputStream = generateInputStreamForItem(qrCodeImage, width, height)
            stream = inputStream
            callback.onDataReady(inputStream)
        }
        override fun cleanup() = closeStream()
        override fun cancel() = closeStream()
        override fun getDataClass(): Class<InputStream> = InputStream::class.java
        override fun getDataSource(): DataSource = DataSource.LOCAL

        /**
         * Does nothing when no stream has been stored yet.
         */
        private fun closeStream() {
            stream?.let {
                try {
                    it.close()
                } catch (ignore: IOException) {
                    stream = null
                }
            }
        }

        private fun generateInputStreamForItem(image: QRCodeImage?, width: Int, height: Int): InputStream? {

            // The return inside let exits the whole function, so the trailing null is reached only
            // when image is null.
            image?.let {
                val bitmap = QrBitmapFactory.createIataAztec(image.qrPayload, width, height)
                return getInputStreamFromBitmap(bitmap)
            }
            return null
        }

        private fun getInputStreamFromBitmap(bitmap: Bitmap): ByteArrayInputStream {
            val baos = ByteArrayOutputStream()
            // PNG ignores the quality argument, so 0 still gives a lossless copy of the bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
            return ByteArrayInputStream(baos.toByteArray())
        }

    }
    class Factory : ModelLoaderFactory<QRCodeImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory)
                : ModelLoader<QRCodeImage, InputStream> = QRCodeLoader()
        override fun teardown() { }
    }
}
