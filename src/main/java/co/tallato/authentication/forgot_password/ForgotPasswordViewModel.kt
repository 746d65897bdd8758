/*
 * Drives a forgot-password screen. loadFormData publishes form definitions from ConfHelper into
 * formData, and resetPassword runs the reset use case in uiScope. isLoading guards the request, so
 * a second call made while one is running is dropped. On failure the first error is posted to
 * errorLiveData; on success isResetPasswordSuccessful turns true.
 */
package co.tallato.authentication.forgot_password

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
        private val resetPasswordUseCase: ResetPasswordUseCase,
        private val confHelper: ConfHelper
) : BaseViewModel() {

    /**
     * Starts false, and this class only ever sets it to true.
     */
    val isResetPasswordSuccessful: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val formData: MutableLiveData<List<Formly>> by lazy { MutableLiveData<List<Formly>>() }

    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    @Suppress("UNCHECKED_CAST")
    fun resetPassword(params: Map<String, String>) {
        uiScope.launch {
            // Ignore the request unless the loading flag is explicitly false
            if (isLoading.value != false)
                return@launch
            // Set before the suspending call so that launches made during the request hit the
            // guard above.
            isLoading.value = true
            val result = resetPasswordUseCase(resetPasswordUseCase.ResetPasswordRequestValues(params))
            if (result is Result.Failure) {
                (errorLiveData as MutableLiveData<Any?>).value = result.bmError.first()
                isLoading.value = false
            } else {
                isResetPasswordSuccessful.value = true
                isLoading.value = false
            }
        }
    }

    fun loadFormData() {
        formData.value = confHelper.forgotPasswordForms
    }

}
