package co.tallato.data.resend_receipt.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Interface defines contract of local data source
 * for retrieving Resend receipt plugin related data
 */
interface ResendReceiptLocalEntityStore : LocalEntityStore
