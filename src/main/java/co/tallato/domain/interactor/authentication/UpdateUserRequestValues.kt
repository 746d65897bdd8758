/*
 * Carries the field map that UpdateUser sends to updateUserAsync.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase

class UpdateUserRequestValues(val params: Map<String, Any>) : UseCase.RequestValues
