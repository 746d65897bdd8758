/*
 * Holds the inputs for redeeming a voucher, with snake_case JSON keys; VoucherRedeemUseCase passes
 * them to the repository as code, order type, then save flag, not in declared order.
 */
package co.tallato.domain.interactor.voucher_redeem

import co.tallato.domain.interactor.UseCase
import com.google.gson.annotations.SerializedName

data class VoucherRedeemUseCaseValue(
    @SerializedName("order_type") val orderType: String,
    @SerializedName("voucher_code") val voucherCode: String,
    @SerializedName("save_to_device") val saveToDevice: Boolean
) : UseCase.RequestValues
