/*
 * Runs the rewards sign-in use case in viewModelScope and publishes the outcome on two LiveData
 * streams: a redirect URL on success and a single error on failure. The fragment observes them and
 * turns them into a browser launch or a toast.
 */
package co.tallato.rewards.velocia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.interactor.rewards.VelociaLoginUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import kotlinx.coroutines.launch

class VelociaRewardsViewModel(private val velociaLoginUseCase: VelociaLoginUseCase) : ViewModel() {

    /**
     * Exposed read-only through the functions below, so only this class posts values.
     */
    private val redirectUrl = MutableLiveData<String>()
    private val error = MutableLiveData<BMError>()

    fun redirectUrl(): LiveData<String> = redirectUrl

    fun error(): LiveData<BMError> = error

    /**
     * Signs the rider in to the rewards site; the answer is the page to open, or the first error.
     */
    fun signIn() {
        viewModelScope.launch {
            // A success with no data or no URL posts nothing. A failure with an empty error list
            // posts null, which the fragment shows as its generic message.
            when (val result = velociaLoginUseCase(VelociaLoginRequest())) {
                is Result.Success -> result.data?.redirectUrl?.let { redirectUrl.value = it }
                is Result.Failure -> error.value = result.bmError.firstOrNull()
                is Result.Loading -> Unit
            }
        }
    }
}
