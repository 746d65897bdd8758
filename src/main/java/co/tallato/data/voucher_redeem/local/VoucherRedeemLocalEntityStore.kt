/*
 * Declares the local voucher-redeem store contract, adding no members to LocalEntityStore.
 */
package co.tallato.data.voucher_redeem.local

import co.tallato.data.data_store.local.LocalEntityStore

interface VoucherRedeemLocalEntityStore : LocalEntityStore
