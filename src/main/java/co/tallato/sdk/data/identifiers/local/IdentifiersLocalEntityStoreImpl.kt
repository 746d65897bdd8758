/*
 * Local store that forwards attribute lookups to the DAO. Its deleteAll leaves stored attributes
 * untouched.
 */
package co.tallato.sdk.data.identifiers.local

import android.content.Context
import co.tallato.sdk.data.data_store.local.LocalEntityStoreImpl

class IdentifiersLocalEntityStoreImpl(
    private val dao: IdentifiersDaoImpl,
    appContext: Context
) : LocalEntityStoreImpl(appContext), IdentifiersLocalEntityStore {

    override fun deleteAll() {}

    override fun getAttribute(attributeKey: String): String? {
        return dao.getAttribute(attributeKey)
    }
}
