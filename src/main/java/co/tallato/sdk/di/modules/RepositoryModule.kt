/*
 * Dagger module that maps each repository interface to its Impl class; Dagger builds each Impl
 * from its own injectable constructor and hands it out as the interface.
 */
package co.tallato.sdk.di.modules

import co.tallato.sdk.data.identifiers.IdentifiersRepository
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl
import co.tallato.sdk.data.userAccount.UserAccountRepository
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl

import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * Without a scope annotation, each injection of the interface gets a new instance.
     */
    @Provides
    fun providesIdentifiersRepository(
        identifiersRepository: IdentifiersRepositoryImpl
    ): IdentifiersRepository = identifiersRepository

    @Provides
    fun providesUserAccountRepository(
        userAccountRepository: UserAccountRepositoryImpl
    ): UserAccountRepository = userAccountRepository
}
