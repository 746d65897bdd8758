/*
 * Local voucher-redeem store whose class body is empty, adding nothing to the interface.
 */
package co.tallato.data.voucher_redeem.local

class VoucherRedeemLocalEntityStoreImpl : VoucherRedeemLocalEntityStore
