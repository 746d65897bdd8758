/*
 * Serves the change-password screen by passing request values to the use case and returning its
 * LiveData. It also supplies the configured form definitions and builds the credential string used
 * for biometric storage.
 */
package co.tallato.authentication.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.authentication.ChangePasswordRequestValues
import co.tallato.domain.interactor.authentication.ChangePasswordUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper

class ChangePasswordViewModel(
  private val confHelper: ConfHelper,
  private val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

  fun changePassword(changePasswordRequestValues: ChangePasswordRequestValues): LiveData<Result<Boolean>> {
    return changePasswordUseCase.getLiveData(changePasswordRequestValues)
  }

  fun getFormattedLoginCredential(email: String?, password: String?) : String {
    // Joins the two values with a hyphen: "user" and "pw1" give "user-pw1", and a null value
    // appears as the text "null".
    return "$email-$password"
  }

  fun getForms(): List<Formly> {
    return confHelper.changePasswordForms
  }
}
