/*
 * Abstract base that holds the Context for subclasses; each subclass defines how deleteAll empties
 * its store.
 */
package co.tallato.sdk.data.data_store.local

import android.content.Context

/**
 * Base of the SDK's local stores; deleteAll clears what the store keeps.
 */
abstract class LocalEntityStoreImpl(protected val context: Context) : LocalEntityStore {

    abstract fun deleteAll()
}
