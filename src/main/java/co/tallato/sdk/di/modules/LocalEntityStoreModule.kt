/*
 * Binds the identifiers local-store interface, qualified as @Local, to its Impl class for Dagger.
 */
package co.tallato.sdk.di.modules

import co.tallato.sdk.data.annotation.Local
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStore
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl

import dagger.Module
import dagger.Provides

@Module
class LocalEntityStoreModule {

    @Provides
    @Local
    fun providesIdentifiersLocalEntityStore(identifierLocalEntityStore: IdentifiersLocalEntityStoreImpl): IdentifiersLocalEntityStore = identifierLocalEntityStore
}
