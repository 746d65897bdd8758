package co.tallato.receipt

import android.view.View
import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ReceiptViewModel : BaseViewModel() {

    @Inject
    lateinit var incommBarcodeDetailUseCase: IncommBarcodeDetailUseCase

    val displayLiveData: MutableLiveData<Display> by lazy {
        MutableLiveData<Display>()
    }
    val barcodeDetailsLiveData: MutableLiveData<IncommBarcodeDetail> by lazy {
        MutableLiveData<IncommBarcodeDetail>()
    }

    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Shows the progress bar, then fetches barcode details for the order. On success the
     * barcode is posted and the progress bar is hidden; on failure the first error is
     * posted and the bar is hidden.
     */
    fun getBarcodeDetails(orderUuid: String): Job = uiScope.launch {
        displayLiveData.value = Display.ProgressBar(View.VISIBLE)
        when (val result = incommBarcodeDetailUseCase.invoke(orderUuid)) {
            is Result.Success -> {
                barcodeDetailsLiveData.value = result.data
                displayLiveData.value = Display.ProgressBar(View.GONE)
            }
            is Result.Failure -> {
                // Only the first error of the failure list reaches the screen.
                errorLiveData.value = result.bmError.first()
                displayLiveData.value = Display.ProgressBar(View.GONE)
            }
            else -> Timber.d("UnImplemented else block: ReceiptViewModel getBarcodeDetails")
        }
    }
}
