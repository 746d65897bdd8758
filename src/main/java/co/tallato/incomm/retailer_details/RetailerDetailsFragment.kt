/*
 * Shows a store barcode screen: a Code 128 barcode of the account number, the store address, the
 * merchant, the organisation and the amount, plus one follow-up button. newInstance packs the
 * values into arguments, onViewCreated reads them back, and generateBarcode draws the barcode once
 * the image view has a size. While the screen is resumed the window is held at full brightness,
 * and this is undone on pause. The enlarge and cancel controls only change the requested
 * orientation, and onViewCreated hides the action bar whenever it runs in landscape.
 */
package co.tallato.incomm.retailer_details

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.TaskStackBuilder
import androidx.core.view.ViewCompat
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentRetailerDetailBinding
import co.tallato.domain.model.incomm.Incomm
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.manage.ManageCardsActivity
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.show
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer

class RetailerDetailsFragment : BaseMvvmFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so that a destroyed view hierarchy is not
     * held. getBinding throws IllegalStateException outside that window.
     */
    private var binding: FragmentRetailerDetailBinding? = null
    private fun getBinding(): FragmentRetailerDetailBinding {
        return checkNotNull(binding)
    }

    /**
     * Draws the barcode at exactly the size of barcodeImageView, then sets the icon and number
     * text. It runs at once if the view already has a current size, and otherwise runs once after
     * the next layout pass.
     */
    private fun generateBarcode(barcodeDetail: IncommBarcodeDetail?) {
        val binding = getBinding()
        val barcodeImageView = binding.barcodeImageView

        // Check if barcodeImageView measure its dimensions.
        if (ViewCompat.isLaidOut(barcodeImageView) && !barcodeImageView.isLayoutRequested) {
            // Layout has happened and the ImageView has valid dimensions.
            try {
                val width = barcodeImageView.width
                val height = barcodeImageView.height
                val barcodeWriter = Code128Writer()
                // The matrix is asked for the view's exact size, so it maps one to one onto the
                // bitmap below. Encoding a null or unencodable number is caught below and leaves the
                // barcode unset.
                val bitMatrix = barcodeWriter.encode(barcodeDetail?.accountNumber.orEmpty(),  BarcodeFormat.CODE_128, width, height)
                // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height,
                // so a zero-sized view ends in the catch below and nothing is drawn.
                val barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // This makes one setPixel call per pixel, so a 600 by 200 view costs 120,000
                    // calls on the main thread.
                    for (x in 0 until width) {
                    for (y in 0 until height) {
                        barcodeBitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }

                // The icon and number text are set only after encoding succeeds, so when it fails
                // this method leaves all three views unset.
                Glide.with(requireContext())
                    .load(barcodeDetail?.iconUrl)
                    .into(binding.barcodeIconImageView)
                binding.barcodeNumberTextView.text = barcodeDetail?.accountNumber
                // Display the generated bitmap in the ImageView
                barcodeImageView.setImageBitmap(barcodeBitmap)
            } catch (e: IllegalArgumentException) {
                // Failures are only logged, and the rest of the screen still fills in.
                e.printStackTrace()
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        } else {
            // Layout has not occurred yet, add an OnLayoutChangeListener.
            barcodeImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // The listener reuses the binding captured at the top of the method and reads the
                // size from v, which is barcodeImageView itself.
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Remove the listener to prevent multiple calls.
                    v.removeOnLayoutChangeListener(this)

                    // Retrieve the ImageView's measured dimensions.
                    try {
                        // Same rendering as the branch above, using the size from the first layout
                        // after the listener was registered.
                        val width = v.width
                        val height = v.height
                        val barcodeWriter = Code128Writer()
                        val bitMatrix =
                            barcodeWriter.encode(barcodeDetail?.accountNumber.orEmpty(), BarcodeFormat.CODE_128, width, height)
                        val barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        for (x in 0 until width) {
                            for (y in 0 until height) {
                                barcodeBitmap.setPixel(
                                    x,
                                    y,
                                    if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                                )
                            }
                        }

                        Glide.with(requireContext())
                            .load(barcodeDetail?.iconUrl)
                            .into(binding.barcodeIconImageView)
                        binding.barcodeNumberTextView.text = barcodeDetail?.accountNumber
                        // Display the generated bitmap in the ImageView
                        barcodeImageView.setImageBitmap(barcodeBitmap)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Stores each value under the same key the activity read it from its intent, so both ends
         * share one set of key strings.
         */
        fun newInstance(incomm: Incomm?, incommBarcodeDetail: IncommBarcodeDetail?, price: Int, isWalletLoad: Boolean, isHistoryWalletLoad: Boolean, orderUuid: String?, isFareMediumLoad: Boolean): RetailerDetailsFragment {
            val fragment = RetailerDetailsFragment()
            val args = Bundle().apply {
                putParcelable("INCOMM_STORE", incomm)
                putInt("ORDER_INCOMM_AMOUNT", price)
                putParcelable("INCOMM_BARCODE_DETAIL", incommBarcodeDetail)
                putBoolean("INCOMM_WALLET_LOAD", isWalletLoad)
                putBoolean("INCOMM_HISTORY_WALLET_LOAD", isHistoryWalletLoad)
                putBoolean("INCOMM_FAREMEDIUM_LOAD", isFareMediumLoad)
                putString("INTENT_INCOMM_ORDER_UUID", orderUuid)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned root to container.
        binding = FragmentRetailerDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private fun setUpBrightness(value: Float) {
        // The window's LayoutParams are fetched, changed and assigned back because only setting
        // the window attributes applies the change. The isAdded check skips the call once the
        // fragment is detached.
        if (isAdded && activity != null) {
            val layoutParams = activity?.window?.attributes
            layoutParams?.screenBrightness = value
            activity?.window?.attributes = layoutParams
        }
    }

    override fun onPause() {
        super.onPause()
        // Replaces the forced full brightness with the value from Util.getSystemBrightness, so the
        // forced level does not outlast this screen.
        setUpBrightness(Util.getSystemBrightness(activity))
    }

    override fun onResume() {
        super.onResume()
        // Full brightness while the barcode is shown.
        setUpBrightness(1.0f)
    }

    private fun showGoToButton(button: Button) {
        // In a faremedia app the manage-cards button takes the place of the given button. Either
        // way this only shows a button and never hides one.
        if (confHelper.isFaremediaApp()) {
            getBinding().goToManageScreenButton.show()
        } else {
            button.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each value is null only when arguments is null; a present bundle with a missing key
        // gives 0 or false.
        val incomm = arguments?.getParcelable<Incomm>("INCOMM_STORE")
        val incommBarcode = arguments?.getParcelable<IncommBarcodeDetail>("INCOMM_BARCODE_DETAIL")
        val price = arguments?.getInt("ORDER_INCOMM_AMOUNT")
        val isWalletLoad = arguments?.getBoolean("INCOMM_WALLET_LOAD")
        val isHistoryWalletLoad = arguments?.getBoolean("INCOMM_HISTORY_WALLET_LOAD")
        val isFareMediumLoad = arguments?.getBoolean("INCOMM_FAREMEDIUM_LOAD")

        // Runs before the texts are set. If the view has no size yet, drawing waits for the layout
        // listener.
        generateBarcode(incommBarcode)
        val binding = getBinding()

        // Wallet and history wallet loads share the wallet message. A fare medium flag that is
        // false shows the payment button, and anything else, including null when there are no
        // arguments, shows the manage button.
        if (isWalletLoad == true || isHistoryWalletLoad == true) {
            binding.retailerDetailTicketTextView.text =
                getString(R.string.incomm_message_after_wallet_transaction_complete)

            if (isFareMediumLoad ==false) {
                binding.goToPaymentButton.show()
            }
            else{
                binding.goToManageScreenButton.show()
            }

        } else {
            // Every other case uses the ticket message, and showGoToButton picks the ticket or
            // manage button.
            binding.retailerDetailTicketTextView.text = getString(R.string.incomm_message_after_ticket_transaction_complete)
            val goToTicketButton = binding.goToTicketButton
            showGoToButton(goToTicketButton)

        }

        binding.paymentToOrgTextView.text = incommBarcode?.orgName
        binding.retailerDetailAddressTextView.text = incomm?.address?.formattedAddress
        binding.retailerDetailsSubtitleTextView.text = java.lang.String.format(
            getString(R.string.incomm_scan_barcode_at),
            incomm?.merchant?.name
        )
        // price is null only when there are no arguments, and then the text is cleared. Otherwise
        // confHelper's currency method produces the amount text.
        binding.paymentAmountTextView.text = price?.let { confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it) }

        binding.enlargeBarcodeTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Landscape is the enlarged barcode view; cancel or back returns to portrait.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

        })


        binding.cancelFullScreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        })

        // The cast requires this fragment to be hosted by RetailerDetailsActivity; any other host
        // throws ClassCastException.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (activity as RetailerDetailsActivity).supportActionBar?.hide()
        } else {
            (activity as RetailerDetailsActivity).supportActionBar?.show()
        }

        binding.goToPaymentButton.setOnClickListener{

            // For a wallet load the activity closes with result code 117 for its caller. A history
            // wallet load opens PaymentMethodsActivity instead, and with neither flag set the tap
            // does nothing.
            if (isWalletLoad  == true){
                activity?.setResult(117,Intent())
                activity?.finish()

            }
            else{
                if (isHistoryWalletLoad == true){
                    context?.let {
                        // TaskStackBuilder starts the target above its manifest-declared parents
                        // in a new task that clears the current one, so back leads to those
                        // parents and not to this screen.
                        val builder = TaskStackBuilder.create(it)
                        val intent = Intent(it, PaymentMethodsActivity::class.java)
                        builder.addNextIntentWithParentStack(intent)
                        builder.startActivities()
                    }
                }

            }

        }

        // Rebuilds the back stack in the same way, ending at UseTicketsActivity with the
        // use-ticket extra set to true.
        binding.goToTicketButton.setOnClickListener{
            context?.let {
                val builder = TaskStackBuilder.create(it)
                val intent = Intent(it, UseTicketsActivity::class.java)
                intent.putExtra("INTENT_INCOMM_USE_TICKET", true)
                builder.addNextIntentWithParentStack(intent)
                builder.startActivities()
            }
        }

        // Rebuilds the back stack in the same way, ending at ManageCardsActivity.
        binding.goToManageScreenButton.setOnClickListener{
            context?.let {
                val builder = TaskStackBuilder.create(it)
                val intent = Intent(it, ManageCardsActivity::class.java)
                builder.addNextIntentWithParentStack(intent)
                builder.startActivities()
            }
        }

    }
}
