/*
 * Draws a payment-mark image for Glide on demand. The Factory supplies a
 * PaymentMarkerTypeImageLoader, whose buildLoadData pairs a cache key with a
 * PaymentMarkerDataFetcher that carries the requested width and height. The fetcher paints the
 * BMWLPaymentAssets payment mark chosen by paymentMarkerType onto a new ARGB_8888 bitmap of that
 * size, encodes it as PNG into memory and passes the stream to Glide's callback. It keeps that
 * stream so that cleanup or cancel can close it, and it reports the data as local.
 */
package co.tallato.helpers.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

import co.tallato.stylekit.BMWLPaymentAssets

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

class PaymentMarkerTypeImageLoader : ModelLoader<PaymentMarkerTypeImage, InputStream> {

    override fun buildLoadData(model: PaymentMarkerTypeImage, width: Int, height: Int, options: Options)
            : ModelLoader.LoadData<InputStream> {
        // The cache key is the model itself, so two requests share a cached result only when their
        // PaymentMarkerTypeImage models are equal by equals and hashCode.
        return ModelLoader.LoadData(ObjectKey(model), PaymentMarkerDataFetcher(model, width, height))
    }
    override fun handles(model: PaymentMarkerTypeImage): Boolean = true

    class Factory : ModelLoaderFactory<PaymentMarkerTypeImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory)
                : ModelLoader<PaymentMarkerTypeImage, InputStream> = PaymentMarkerTypeImageLoader()
        override fun teardown() {
        }
    }

    class PaymentMarkerDataFetcher(private val model: PaymentMarkerTypeImage, private val width: Int,
                                   private val height: Int) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        /**
         * Drawing and encoding run inline before onDataReady, so the callback receives a stream
         * that is already filled.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val inputStream = generateInputStreamForItem(
                model, width, height)
            stream = inputStream
            callback.onDataReady(inputStream)
        }

        override fun cleanup() {
            closeStream()
        }

        override fun cancel() {
            closeStream()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL

        /**
         * Both cleanup and cancel call this, and it does nothing while loadData has not yet stored
         * a stream.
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

        /**
         * This method returns null only when image is null. loadData always passes its non-null
         * model property, so from there a stream always comes back.
         */
        private fun generateInputStreamForItem(image: PaymentMarkerTypeImage?, width: Int, height: Int)
                : InputStream? {

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Width and height must be positive, because Bitmap.createBitmap rejects zero or
            // negative sizes. A 64 by 40 request yields a rect of 0..64 by 0..40, so the mark is
            // drawn across the full bitmap.
            val drawRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

            if (image == null) return null
            // Names must match exactly, including case and spacing, so "Amex" or "visa" gets the
            // default payment mark.
            when (image.paymentMarkerType) {
                "Diners Club" -> BMWLPaymentAssets.drawDinersClubPaymentMark(canvas, drawRect)
                "American Express" -> BMWLPaymentAssets.drawAmericanExpressPaymentMark(canvas, drawRect)
                "MasterCard" -> BMWLPaymentAssets.drawMasterCardPaymentMark(canvas, drawRect)
                "JCB" -> BMWLPaymentAssets.drawJCBPaymentMark(canvas, drawRect)
                "Visa" -> BMWLPaymentAssets.drawVisaPaymentMark(canvas, drawRect)
                "Discover" -> BMWLPaymentAssets.drawDiscoverPaymentMark(canvas, drawRect)
                else -> BMWLPaymentAssets.drawDefaultPaymentMark(canvas, drawRect)
            }

            return getInputStreamFromBitmap(bitmap)
        }

        private fun getInputStreamFromBitmap(bitmap: Bitmap): ByteArrayInputStream {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 0 has no effect and transparency is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
            return ByteArrayInputStream(baos.toByteArray())
        }
    }
}
