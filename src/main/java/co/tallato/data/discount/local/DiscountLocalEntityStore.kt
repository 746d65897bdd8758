/*
 * Local store contract for discounts that adds nothing to LocalEntityStore.
 */
package co.tallato.data.discount.local

import co.tallato.data.data_store.local.LocalEntityStore

interface DiscountLocalEntityStore : LocalEntityStore
