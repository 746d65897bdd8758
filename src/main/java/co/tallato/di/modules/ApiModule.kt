/*
 * Turns the one injected Retrofit into typed service proxies by calling retrofit.create on each
 * interface, so all five APIs share that Retrofit's base URL, converters and client. No provider
 * is scoped, so create runs again for every injection point.
 */
package co.tallato.di.modules

import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.sdk.network_impl.API
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    fun providesAPI(retrofit: Retrofit): API = retrofit.create(API::class.java)

    @Provides
    fun providesAccountRestApi(retrofit: Retrofit): AccountRestApi = retrofit.create(AccountRestApi::class.java)

    @Provides
    fun providesOvertureRestApi(retrofit: Retrofit): OvertureRestApi = retrofit.create(OvertureRestApi::class.java)


    @Provides
    fun providesCoroutineAccountApi(retrofit: Retrofit): CoroutineAccountApi = retrofit.create(CoroutineAccountApi::class.java)

    @Provides
    fun providesCoroutineOvertureApi(retrofit: Retrofit): CoroutineOvertureApi = retrofit.create(CoroutineOvertureApi::class.java)
}
