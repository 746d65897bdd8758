/*
 * Runs a pin change through the use case on the UI coroutine scope and reports loading, success
 * and failure to observers through three lazily created LiveData streams.
 */
package co.tallato.authentication.manage_pin

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.ChangePinUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for the Manage Pin screen.
 *
 * @property changePinUseCase Use case for changing a pin.
 */
class ManagePinViewModel(val changePinUseCase: ChangePinUseCase) : BaseViewModel() {

  /**
   * Only ever posted true, on a successful result.
   */
  val resultData: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  val displayLoading: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  val errorData: MutableLiveData<BMError> by lazy {
    MutableLiveData<BMError>()
  }

  /**
   * Returns the launched Job so the caller can cancel or join the pin change.
   */
  fun changePin(pin: String, confirmPin: String): Job {
    return uiScope.launch {
      displayLoading.postValue(true)
      val result = changePinUseCase.invoke(ChangePinRequest(pin, confirmPin))
      // Loading is cleared before the outcome is posted, so observers see loading end first.
      displayLoading.postValue(false)

      when (result) {
        is Result.Success -> resultData.postValue(true)
        is Result.Failure -> errorData.postValue(result.bmError.first())
        else -> {
          Timber.d("UnImplemented else block: changepin result")
        }
      }
    }
  }

}
