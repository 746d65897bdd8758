/*
 * Marker store type for agencies that adds nothing to LocalEntityStore.
 */
package co.tallato.data.agency.local

import co.tallato.data.data_store.local.LocalEntityStore

interface AgencyLocalEntityStore : LocalEntityStore
