/*
 * Redeems a voucher by packing the code, user id and force flag into a TVMVoucherRedeemRequest and
 * handing it to the remote store. The repository does no caching or mapping of its own.
 */
package co.tallato.data.voucher_redeem

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.domain.repository.VoucherRedeemRepository
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

class VoucherRedeemRepositoryImpl(networkManager: NetworkManager, remoteEntityStore: VoucherRedeemRemoteEntityStore,
    localEntityStore: VoucherRedeemLocalEntityStore) : RepositoryImpl<VoucherRedeemRemoteEntityStore, VoucherRedeemLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), VoucherRedeemRepository {
    override suspend fun redeemVoucherCode(
        voucherCode: String,
        userId: String,
        forceRedeem: Boolean
    ): Response<VoucherCodeData> {
        // The remote store's Response, whether success or error, is returned to the caller
        // unchanged.
        return remoteEntityStore.redeemVoucherCode(
            TVMVoucherRedeemRequest(
                codeValue = voucherCode,
                userId = userId,
                forceRedeem = forceRedeem
            )
        )
    }
}
