/*
 * Repository for account deletion that forwards both of its operations to the remote store kept by
 * RepositoryImpl. The network manager and the local store are passed to the base class, and this
 * class does not use either of them.
 */
package co.tallato.data.delete_account

import co.tallato.data.RepositoryImpl
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.delete_account.OrganizationListResponse
import co.tallato.domain.repository.DeleteAccountRepository

class DeleteAccountRepositoryImpl(
    networkManager: NetworkManager,
    remoteStore: DeleteAccountRemoteEntityStore,
    localStore: DeleteAccountLocalEntityStore
) : RepositoryImpl<DeleteAccountRemoteEntityStore, DeleteAccountLocalEntityStore>(
    networkManager,
    remoteStore,
    localStore
), DeleteAccountRepository {
    /**
     * Suspends until the remote store answers and returns its Response unchanged.
     */
    override suspend fun deleteAccount(): Response<Any> {
        return remoteEntityStore.deleteAccount()
    }

    /**
     * Uses the same pass-through for the organization list; nothing is cached or kept locally.
     */
    override suspend fun getOrganizationList(): Response<OrganizationListResponse> {
        return remoteEntityStore.getOrganizationList()
    }

}
