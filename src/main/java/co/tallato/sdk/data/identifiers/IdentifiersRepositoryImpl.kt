/*
 * Repository that answers attribute lookups by passing each key straight to the local identifiers
 * store, with no caching or transformation.
 */
package co.tallato.sdk.data.identifiers

import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl

class IdentifiersRepositoryImpl(
    private val localEntityStore: IdentifiersLocalEntityStoreImpl
) : IdentifiersRepository {

    override fun getAttribute(attributeKey: String): String? {
        return localEntityStore.getAttribute(attributeKey)
    }
}
