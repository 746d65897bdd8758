package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase

/**
 * The change-password form values, keyed by form field.
 */
class ChangePasswordRequestValues(val params: Map<String, String>) : UseCase.RequestValues
