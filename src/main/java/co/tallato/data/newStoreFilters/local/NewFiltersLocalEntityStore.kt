/*
 * Local store contract for filters that adds nothing to LocalEntityStore.
 */
package co.tallato.data.newStoreFilters.local

import co.tallato.data.data_store.local.LocalEntityStore

interface NewFiltersLocalEntityStore : LocalEntityStore {}
