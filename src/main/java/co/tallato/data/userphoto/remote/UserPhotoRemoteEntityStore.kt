/*
 * Declares the server calls for the user photo: upload a photo, which may be null, or fetch the
 * current one, each returning a Response.
 */
package co.tallato.data.userphoto.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

interface UserPhotoRemoteEntityStore: RemoteEntityStore {

    suspend fun setUserPhoto(photo: UserPhoto?): Response<UserPhotoResponse>

    suspend fun getUserPhoto(): Response<UserPhotoResponse>
}
