/*
 * Declares one suspending voucher redemption for a site, with a flag for SMS notification,
 * returning the memberless VoucherCodeData.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData

interface VoucherRedeemRepository: Repository {
    suspend fun redeemVoucherCode(
        voucherCode: String,
        siteId: String,
        smsNotification: Boolean
    ): Response<VoucherCodeData>
}
