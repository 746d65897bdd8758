/*
 * Draws a card-brand image for Glide on demand. The Factory supplies a CardTypeImageLoader, whose
 * buildLoadData pairs a cache key with a CardTypeDataFetcher that carries the requested width and
 * height. The fetcher paints the BMWLPaymentAssets artwork chosen by cardType onto a new ARGB_8888
 * bitmap of that size, encodes it as PNG into memory and passes the stream to Glide's callback. It
 * keeps that stream so that cleanup or cancel can close it, and it reports the data as local.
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

class CardTypeImageLoader : ModelLoader<CardTypeImage, InputStream> {

    override fun buildLoadData(model: CardTypeImage, width: Int, height: Int, options: Options)
            : ModelLoader.LoadData<InputStream> {
        // The cache key is the model itself, so two requests share a cached result only when their
        // CardTypeImage models are equal by equals and hashCode.
        return ModelLoader.LoadData(ObjectKey(model), CardTypeDataFetcher(model, width, height))
    }
    override fun handles(model: CardTypeImage): Boolean = true

    class CardTypeDataFetcher(private val model: CardTypeImage, private val width: Int, private val height: Int)
        : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        /**
         * Drawing and PNG encoding finish inline before onDataReady, so the callback gets a
         * complete in-memory stream.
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

        private fun generateInputStreamForItem(image: CardTypeImage, width: Int, height: Int): InputStream {
            // Width and height must be positive, because Bitmap.createBitmap rejects zero or
            // negative sizes. For a 120 by 80 request the rect spans 0..120 by 0..80, so the
            // artwork fills the whole bitmap.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

            // Matching is exact and case-sensitive, so values such as "Mastercard" or "visa" fall
            // through to the default card artwork.
            when (image.cardType) {
                "Diners Club" -> BMWLPaymentAssets.drawDinersClubCard(canvas, drawRect)
                "American Express" -> BMWLPaymentAssets.drawAmericanExpressCard(canvas, drawRect)
                "MasterCard" -> BMWLPaymentAssets.drawMasterCardCard(canvas, drawRect)
                "JCB" -> BMWLPaymentAssets.drawJCBCard(canvas, drawRect)
                "Visa" -> BMWLPaymentAssets.drawVisaCard(canvas, drawRect)
                "Discover" -> BMWLPaymentAssets.drawDiscoverCard(canvas, drawRect)
                else -> BMWLPaymentAssets.drawDefaultCard(canvas, drawRect)
            }

            return getInputStreamFromBitmap(bitmap)

        }

        private fun getInputStreamFromBitmap(bitmap: Bitmap): ByteArrayInputStream {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 0 is ignored and every pixel, including
            // transparency, is kept.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
            return ByteArrayInputStream(baos.toByteArray())
        }
    }
    class Factory : ModelLoaderFactory<CardTypeImage, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<CardTypeImage, InputStream>
                = CardTypeImageLoader()
        override fun teardown() { }
    }
}
