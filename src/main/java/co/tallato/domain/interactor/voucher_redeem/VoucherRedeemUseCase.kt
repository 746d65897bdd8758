package co.tallato.domain.interactor.voucher_redeem

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.domain.repository.VoucherRedeemRepository

/**
 * Errors are handled by the UseCaseV2 base through the injected errorHandler; this class only
 * forwards to the repository.
 */
class VoucherRedeemUseCase(
    private val repository: VoucherRedeemRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<VoucherRedeemUseCaseValue, VoucherCodeData>(errorHandler) {

    override suspend fun execute(value: VoucherRedeemUseCaseValue):
            Response<VoucherCodeData> {
        // The three values are passed positionally as code, order type (the site id), then save
        // flag, the repository's order.
        return repository.redeemVoucherCode(
            value.voucherCode, value.orderType, value.saveToDevice
        )
    }

}
