/*
 * Fetches the user photo through one suspend repository call; the EmptyRequestValues argument is
 * ignored, and the ErrorHandler is only passed on to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.userphoto

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.UserPhotoRepository

class GetUserPhoto(private val repository: UserPhotoRepository, handler: ErrorHandler) : UseCaseV2<UseCase.EmptyRequestValues, UserPhotoResponse>(handler) {
    override suspend fun execute(value: UseCase.EmptyRequestValues): Response<UserPhotoResponse> =
            repository.getUserPhoto()
}
