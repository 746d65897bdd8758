/*
 * Marker contract for the local fare-capping store, adding nothing to LocalEntityStore.
 */
package co.tallato.data.fare_capping.local

import co.tallato.data.data_store.local.LocalEntityStore

interface FareCappingLocalEntityStore : LocalEntityStore
