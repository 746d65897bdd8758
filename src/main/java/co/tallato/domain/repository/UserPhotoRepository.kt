/*
 * Declares suspending calls to read and set the user photo; setting accepts a null body, and both
 * return UserPhotoResponse.
 */
package co.tallato.domain.repository

import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

interface UserPhotoRepository:Repository {
    suspend fun getUserPhoto(): Response<UserPhotoResponse>
    suspend fun setUserPhoto(requestBody: UserPhoto?): Response<UserPhotoResponse>
}
