/*
 * Declares the Retrofit call that fetches an organization's config of a given type, authorized by
 * the Authorization header.
 */
package co.tallato.sdk.remote_config

import co.tallato.sdk.base.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RemoteConfigService {
    @GET("/v4.0/org_config")
    suspend fun getRemoteConfigs(
        @Header("Authorization") authorization: String,
        @Query("config_type") configType: String
    ): Response<RemoteConfig>
}
