package co.tallato.data.resend_receipt.local

/**
 * Local data source for ResendReceipt plugin related data
 *
 */
class ResendReceiptLocalEntityStoreImpl : ResendReceiptLocalEntityStore {}
