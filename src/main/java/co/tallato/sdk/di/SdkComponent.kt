/*
 * Dagger component that combines SDKModule, LocalEntityStoreModule and RepositoryModule and offers
 * one members-injection method for each of six classes.
 */
package co.tallato.sdk.di

import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.NativeV3
import co.tallato.sdk.PassUseDatabase
import co.tallato.sdk.UsePassesActivity
import co.tallato.sdk.di.modules.LocalEntityStoreModule
import co.tallato.sdk.di.modules.RepositoryModule
import co.tallato.sdk.di.modules.SDKModule
import co.tallato.sdk.remote_config.RemoteConfigUpdater
import co.tallato.sdk.session.BMSessionManager

import dagger.Component

@Component(
    modules = [
        SDKModule::class,
        LocalEntityStoreModule::class,
        RepositoryModule::class
    ]
)
/**
 * Each inject call fills the given instance's injectable members from the module graph, so it has
 * to run before those members are read.
 */
interface SdkComponent {
    fun inject(sdk: TallatoSDK)

    fun inject(nav: NativeV3.Presenter)

    fun inject(passUseDatabase: PassUseDatabase)

    fun inject(active: UsePassesActivity)

    fun inject(updater: RemoteConfigUpdater)

    fun inject(sessionManager: BMSessionManager)
}
