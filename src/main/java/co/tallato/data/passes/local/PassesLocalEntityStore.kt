/*
 * Marker type for the passes local store; declares no members of its own.
 */
package co.tallato.data.passes.local

import co.tallato.data.data_store.local.LocalEntityStore

interface PassesLocalEntityStore : LocalEntityStore
