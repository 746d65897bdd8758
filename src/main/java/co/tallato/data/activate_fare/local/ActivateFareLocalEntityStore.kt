/*
 * Marker store type for fare activation that adds nothing to LocalEntityStore.
 */
package co.tallato.data.activate_fare.local

import co.tallato.data.data_store.local.LocalEntityStore

interface ActivateFareLocalEntityStore : LocalEntityStore
