/*
 * Declares the local cache contract for the user photo, on top of LocalEntityStore: save one
 * photo, or read it back, each wrapped in a Response.
 */
package co.tallato.data.userphoto.local

import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

interface UserPhotoLocalEntityStore : LocalEntityStore {

    suspend fun saveUserPhoto(photo: UserPhoto): Response<UserPhotoResponse>

    suspend fun getUserPhoto(): Response<UserPhotoResponse>
}
