/*
 * Exposes the Application passed to the constructor as both Application and Context, and builds
 * preferences and the analytics adapter from it. It also supplies RxJava schedulers, an error
 * handler and a Google Pay helper. Nothing is scoped, so BmErrorHandler and GooglePayUtil are
 * built anew for each injection.
 */
package co.tallato.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.analytics.AnalyticsPlatformsFactory
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.shopping_cart.GooglePayUtil
import dagger.Module
import dagger.Provides
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class AppModule(private val application: Application) {

    @Provides
    fun providesApplication(): Application = application

    /**
     * Context resolves to the Application itself, so an injected Context is never an Activity.
     */
    @Provides
    fun providesContext(): Context = application

    @Provides
    fun providesSharedPreferences(application: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    fun providesThreadScheduler(): Scheduler = Schedulers.io()

    @Provides
    fun providesPostExecutionScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    fun provideErrorHandler(): ErrorHandler = BmErrorHandler()

    @Provides
    fun providesAnalyticsHandler(application: Application): AnalyticsPlatformAdapter {
        // Each !! here throws NullPointerException if the config, any link of this chain, or the
        // factory's result is null, so the provider fails when first asked for the adapter.
        val buildArray = CustomerMobileApp.getConf()?.clients?.customerMobile?.android?.buildIdentifiers
        val analyticsPlatforms = AnalyticsPlatformsFactory.getAnalyticsPlatforms(buildArray!!)
        return AnalyticsPlatformAdapter(
                application = application,
                analyticsPlatformPlatforms = analyticsPlatforms!!
        )
    }

    @Provides
    fun providesGooglePayUtil() = GooglePayUtil()
}
