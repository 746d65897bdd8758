/*
 * Redeems a voucher code in a coroutine launched in uiScope and reports progress and outcome
 * through three LiveData fields, each created lazily on first access. Loading is posted true
 * before the use-case call and false after it returns, whatever the result. A success with
 * non-null data posts true to voucherRedeemResult, and a failure posts the first BMError to
 * errorResult.
 */
package co.tallato.voucher_redeem

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class VoucherRedeemViewModel(private val voucherRedeemUseCase: VoucherRedeemUseCase) : BaseViewModel() {

    private val voucherRedeemResultLazy = lazy {
        MutableLiveData<Boolean>()
    }
    private val errorResultLazy = lazy {
        MutableLiveData<BMError>()
    }
    private val displayLoadingLazy = lazy { MutableLiveData<Boolean>() }

    val displayLoading: MutableLiveData<Boolean> by displayLoadingLazy

    val errorResult: MutableLiveData<BMError> by errorResultLazy

    val voucherRedeemResult: MutableLiveData<Boolean> by voucherRedeemResultLazy

    /**
     * The returned Job lets a caller cancel or wait for the request. The visibility argument is
     * passed to the use case as saveToDevice.
     */
    fun redeemVoucherCode(orderType: String, voucherCode: String, visibility: Boolean): Job = uiScope.launch {
        displayLoading.postValue(true)
        val result = voucherRedeemUseCase.invoke(
                VoucherRedeemUseCaseValue(
                        orderType = orderType,
                        voucherCode = voucherCode,
                        saveToDevice = visibility
                )
        )
        displayLoading.postValue(false)
        when (result) {
            is Result.Success -> result.data?.let {
                voucherRedeemResult.postValue(true)
            }
            is Result.Failure -> {
                // errorResultLazy.value is the same MutableLiveData instance that errorResult
                // exposes.
                errorResultLazy.value.postValue(result.bmError.first())
            }
            else -> Timber.d("UnImplemented else block: redeemVoucher redeemVoucherCode")
        }
    }
}
