/*
 * Empty local discount store that fills the repository's local-store slot.
 */
package co.tallato.data.discount.local

class DiscountLocalEntityStoreImpl : DiscountLocalEntityStore
