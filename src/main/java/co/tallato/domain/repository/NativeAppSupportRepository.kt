/*
 * Declares one suspending call that sends a support email built from a string map of fields.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response

interface NativeAppSupportRepository : Repository {

    suspend fun sendAppSupportEmailAsync(params: Map<String, String>): Response<BMResponse>

}
