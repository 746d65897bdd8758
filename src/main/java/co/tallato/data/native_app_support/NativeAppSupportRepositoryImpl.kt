/*
 * Sends app-support emails by passing the caller's parameter map straight to the remote entity
 * store and returning its Response unchanged. The network manager and both stores are handed to
 * RepositoryImpl, which supplies remoteEntityStore.
 */
package co.tallato.data.native_app_support

import co.tallato.data.RepositoryImpl
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NativeAppSupportRepository

class NativeAppSupportRepositoryImpl(networkManager: NetworkManager, cloudStore: NativeAppSupportRemoteEntityStore, localStore: NativeAppSupportLocalEntityStore) :
    RepositoryImpl<NativeAppSupportRemoteEntityStore, NativeAppSupportLocalEntityStore>(networkManager, cloudStore, localStore),
    NativeAppSupportRepository {

    /**
     * The map goes on as given, so an empty map is not rejected here.
     */
    override suspend fun sendAppSupportEmailAsync(params: Map<String, String>): Response<BMResponse> {
        return remoteEntityStore.sendAppSupportEmailAsync(params)
    }
}
