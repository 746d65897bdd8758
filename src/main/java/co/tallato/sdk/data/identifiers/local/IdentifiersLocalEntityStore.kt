/*
 * Local store contract that adds a lookup of one identifier attribute by key.
 */
package co.tallato.sdk.data.identifiers.local

import co.tallato.sdk.data.data_store.local.LocalEntityStore

interface IdentifiersLocalEntityStore : LocalEntityStore {

    fun getAttribute(attributeKey: String): String?
}
