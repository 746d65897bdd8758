/*
 * Memberless class serving as the result type of voucher code redemption.
 */
package co.tallato.domain.model.voucher_code

class VoucherCodeData
