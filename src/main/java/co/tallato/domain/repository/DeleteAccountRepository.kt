/*
 * Declares suspending calls to list organizations and delete the account; deletion yields an
 * untyped Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.delete_account.OrganizationListResponse

interface DeleteAccountRepository: Repository {
    suspend fun getOrganizationList(): Response<OrganizationListResponse>

    suspend fun deleteAccount(): Response<Any>
}
