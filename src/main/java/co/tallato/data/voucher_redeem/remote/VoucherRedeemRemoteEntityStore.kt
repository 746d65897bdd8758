/*
 * Remote side of voucher redemption: one suspending call that sends a TVMVoucherRedeemRequest and
 * returns a Response wrapping VoucherCodeData.
 */
package co.tallato.data.voucher_redeem.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

interface VoucherRedeemRemoteEntityStore : RemoteEntityStore {
    suspend fun redeemVoucherCode(vouhcerRedeemRequestData: TVMVoucherRedeemRequest): Response<VoucherCodeData>
}
