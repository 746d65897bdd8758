/*
 * Request values for account deletion, carrying an optional credit card UUID.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase

class DeleteAccountUseCaseRequestValue(val creditCardUuid: String?) : UseCase.RequestValues
