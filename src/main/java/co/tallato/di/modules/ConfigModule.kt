/*
 * Builds ConfHelper from the injected Context and AssetParser plus the RemoteConfigHelper given to
 * the module's constructor, so this module must be created by hand.
 */
package co.tallato.di.modules

import android.content.Context
import co.tallato.AssetParser
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.remote_config.RemoteConfigHelper
import dagger.Module
import dagger.Provides

@Module
class ConfigModule(private val remoteConfigHelper: RemoteConfigHelper) {

    @Provides
    fun provideConfHelper(context: Context, assetParser: AssetParser): ConfHelper {
        return ConfHelper(context, assetParser, remoteConfigHelper)
    }
}
