/*
 * Hands the form's field map unchanged to the repository's support-email call and returns its
 * response; the error handler only goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.native_app_support

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NativeAppSupportRepository

/**
 * Sends the app support email built from the form values.
 */
class NativeAppSupportUseCase(private val repository: NativeAppSupportRepository, handler: ErrorHandler) :
    UseCaseV2<NativeAppSupportRequestValues, BMResponse>(handler) {
    /**
     * No checks here: an empty map is sent as it is.
     */
    override suspend fun execute(query: NativeAppSupportRequestValues): Response<BMResponse> =
        repository.sendAppSupportEmailAsync(query.params)
}
