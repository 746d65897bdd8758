/*
 * Wraps a map of sign-up parameters as request values for a UseCase.
 */
package co.tallato.domain.model.authentication

import co.tallato.domain.interactor.UseCase

data class SignUpRequestValue(var params: Map<String, Any>) : UseCase.RequestValues
