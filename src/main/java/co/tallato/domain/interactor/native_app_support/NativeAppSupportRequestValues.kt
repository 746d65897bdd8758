package co.tallato.domain.interactor.native_app_support

import co.tallato.domain.interactor.UseCase

/**
 * The support form's fields, sent as the email's parameters.
 */
class NativeAppSupportRequestValues(val params: Map<String, String>) : UseCase.RequestValues
