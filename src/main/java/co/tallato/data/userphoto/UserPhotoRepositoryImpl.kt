package co.tallato.data.userphoto

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.domain.repository.UserPhotoRepository
import timber.log.Timber

class UserPhotoRepositoryImpl(
    networkManager: NetworkManager,
    remoteStore: UserPhotoRemoteEntityStore,
    localStore: UserPhotoLocalEntityStore
) : RepositoryImpl<UserPhotoRemoteEntityStore, UserPhotoLocalEntityStore>(
    networkManager, remoteStore, localStore
), UserPhotoRepository {

    override suspend fun getUserPhoto(): Response<UserPhotoResponse> {
        // When offline, only the local copy is returned, and the remote store is never called.
        if (!networkManager.isNetworkAvailable()) {
            val localResponse = localEntityStore.getUserPhoto()
            Timber.d("Fetching Photo only locally")
            return localResponse
        }
        val response = remoteEntityStore.getUserPhoto()
        // An error response is returned as is, so the local copy is not overwritten.
        if (!response.errors.isNullOrEmpty()) return response
        val data = response.data
        if (data != null) {
            // The local copy is only overwritten when the server returned a photo.
            data.userPhoto?.let { saveUserPhoto(it) }
        }
        return response
    }

    /**
     * Overwrites the local copy; a null photo is passed through to the local store.
     */
    suspend fun saveUserPhoto(photo: UserPhoto): Response<UserPhotoResponse> {
        return localEntityStore.saveUserPhoto(photo)
    }

    override suspend fun setUserPhoto(photo: UserPhoto?): Response<UserPhotoResponse> {
        val response = remoteEntityStore.setUserPhoto(photo)
        // The local save's response is returned, not the remote one, unless the
        // remote call returned no photo, in which case the remote response is returned.
        val userPhoto = response.data?.userPhoto ?: return response
        return saveUserPhoto(userPhoto)
    }
}
