/*
 * Forwards both user photo calls straight to coroutineApi, which the OvertureRestApiStore base
 * class provides. No caching, mapping or error handling happens here. The Response from the
 * network layer comes back unchanged, and a null photo is passed through to the upload as is.
 */
package co.tallato.data.userphoto.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

class UserPhotoRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(
    application, overtureRestApi,
    coroutineOvertureApi
), UserPhotoRemoteEntityStore {

    override suspend fun setUserPhoto(photo: UserPhoto?): Response<UserPhotoResponse> {
       return coroutineApi.setUserPhoto(photo)
    }

    override suspend fun getUserPhoto(): Response<UserPhotoResponse> {
        return coroutineApi.getUserPhoto()
    }
}
