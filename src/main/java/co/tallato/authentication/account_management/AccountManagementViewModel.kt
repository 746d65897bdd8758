/*
 * Backs the account-management screen: it loads the configured form definitions, exposes the
 * current user as LiveData, and submits profile updates through the update interactor. When a
 * captcha token is supplied, it first adds hCaptcha details to the submitted fields.
 */
package co.tallato.authentication.account_management

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.captcha.HCaptchaHelper
import co.tallato.domain.interactor.authentication.GetUser
import co.tallato.domain.interactor.authentication.UpdateUser
import co.tallato.domain.interactor.authentication.UpdateUserRequestValues
import co.tallato.domain.model.authentication.CaptchaDetails
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.helpers.ConfHelper

import com.google.gson.Gson
import com.hcaptcha.sdk.HCaptchaTokenResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountManagementViewModel(
  val confHelper: ConfHelper,
  private val updateUser: UpdateUser,
  private val getUserInteractor: GetUser,
  private val gson: Gson
) : ViewModel() {

  /**
   * Reads the form list on the IO dispatcher, so callers must be in a coroutine and suspend until
   * the config value returns.
   */
  suspend fun getFormly(): List<Formly> = withContext(Dispatchers.IO) { confHelper.accountManagementForms }

  fun getUser() = getUserInteractor.getLiveData(null)

  fun updateUser(
    params: MutableMap<String, Any>,
    captchaToken: HCaptchaTokenResponse?
  ): LiveData<Result<UserProfileData?>> {
    captchaToken?.let {
      // Retrieve the captcha token
      val tokenResult: String = it.tokenResult
      val captchaParams = HCaptchaHelper
        .getCaptchaParams(tokenResult, confHelper.hCaptchaSiteKey.orEmpty())

      // Writes into the caller's own map, so this entry stays if the same map is submitted again.
      // With no token, the params pass through unchanged.
      params["captcha_details"] = CaptchaDetails("HCAPTCHA", captchaParams)
    }

    return updateUser.getLiveData(UpdateUserRequestValues(params))
  }
}
