/*
 * Retrofit definition of the logout call; callers pass the bearer token as the Authorization
 * header.
 */
package co.tallato.sdk.session

import co.tallato.sdk.base.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface SessionService {
    @PUT("/users/logout")
    suspend fun logout(
            @Header("Authorization") authHeader: String,
            @Body nothing: Unit
    ): Response<Unit>
}
