/*
 * Supplies the Android context, an OkHttp builder, the Room remote-config database and its helper,
 * and two Retrofit services built against the base URL passed in at construction. Both Retrofit
 * services are built from the injected OkHttp builder with a coroutine call adapter and a Gson
 * converter. No provider has a scope annotation, so Dagger calls a provider again each time its
 * type is injected.
 */
package co.tallato.sdk.di.modules

import android.content.Context

import androidx.room.Room

import co.tallato.sdk.remote_config.RemoteConfigHelper
import co.tallato.sdk.remote_config.RemoteConfigService
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import co.tallato.sdk.session.SessionService

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is a Dagger2 Module, which is responsible for providing
 * the dependencies of the SDK.
 * The [SDKModule] is bound to the [SdkComponent].
 */

@Module
class SDKModule(
    val context: Context,
    val baseUrl: String
) {

    @Provides
    fun providesContext(): Context = context

    /**
     * A fresh builder is returned for each request, and each service calls build() on its own
     * copy.
     */
    @Provides
    fun provideOKHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    @Provides
    fun provideRemoteConfigDb(): RemoteConfigDatabase {
        // If the schema version changes and no migration is given, Room drops and recreates the
        // remote_config tables, and stored config is lost.
        return Room
            .databaseBuilder(
                context,
                RemoteConfigDatabase::class.java,
                "remote_config"
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideRemoteConfigHelper(
        remoteConfigDatabase: RemoteConfigDatabase
    ): RemoteConfigHelper {
        return RemoteConfigHelper(remoteConfigDatabase)
    }

    @Provides
    fun provideRemoteConfigService(
        okHttpBuilder: OkHttpClient.Builder
    ): RemoteConfigService {
        // Retrofit rejects a base URL whose path does not end in '/', so baseUrl has to be given
        // in that form.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(RemoteConfigService::class.java)
    }

    @Provides
    fun provideSessionService(
        okHttpBuilder: OkHttpClient.Builder
    ): SessionService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(SessionService::class.java)
    }
}
