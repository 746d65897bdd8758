/*
 * Remote voucher store that forwards a redeem request to the coroutine API held by
 * OvertureRestApiStore. The constructor passes the application and both API clients to that base
 * class, and the request is sent on unchanged.
 */
package co.tallato.data.voucher_redeem.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

class VoucherRedeemRemoteEntityStoreImpl(application: Application, overtureRestApi: OvertureRestApi, coroutineOvertureApi: CoroutineOvertureApi) :
    OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), VoucherRedeemRemoteEntityStore {

    override suspend fun redeemVoucherCode(voucherRedeemRequest: TVMVoucherRedeemRequest): Response<VoucherCodeData> {
        // coroutineApi is inherited from the base class, and its Response is returned without
        // mapping or retry.
        return coroutineApi.redeemVoucherCodeAsync(voucherRedeemRequest)
    }
}
