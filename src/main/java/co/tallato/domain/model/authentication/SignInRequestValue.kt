/*
 * Wraps a map of sign-in parameters as request values for a UseCase.
 */
package co.tallato.domain.model.authentication

import co.tallato.domain.interactor.UseCase

data class SignInRequestValue(var params: Map<String, Any>) : UseCase.RequestValues
