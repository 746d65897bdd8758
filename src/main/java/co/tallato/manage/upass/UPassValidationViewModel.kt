/*
 * Loads institutions and checks U-Pass eligibility through two use cases, each run in
 * viewModelScope, and publishes the results through LiveData that the screen observes. Both calls
 * first set displayState to a busy value. They then post either the success data or the first
 * error, and finally set the state back to NONE. The returned Job lets a caller wait for the
 * request or cancel it.
 */
package co.tallato.manage.upass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.tallato.domain.interactor.manage.GetInstitutionListUseCase
import co.tallato.domain.interactor.manage.UPassVerificationUseCaseValue
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.manage.Institution
import co.tallato.domain.model.manage.UPassEligibilityResponseData

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class UPassValidationViewModel(
    private val getInstitutionListUseCase: GetInstitutionListUseCase,
    private val verifyUPassEligibilityUseCase: VerifyUPassEligibilityUseCase
) : ViewModel() {

    /**
     * NONE means idle, and each of the other two values tells the screen which request is running.
     */
    enum class DisplayState {
        LOADING_INSTITUTION,
        VERIFYING_ELIGIBILITY,
        NONE
    }

    /**
     * Each LiveData is created on first access, and postValue lets the coroutine publish from any
     * thread.
     */
    val institutionList by lazy {
        MutableLiveData<List<Institution>>()
    }

    val errorLiveData by lazy {
        MutableLiveData<BMError>()
    }

    val displayState by lazy {
        MutableLiveData<DisplayState>()
    }

    val verificationStatus by lazy {
        MutableLiveData<UPassEligibilityResponseData>()
    }

    fun getInstitutionList(institutionId: Int): Job {
        return viewModelScope.launch {
            displayState.postValue(DisplayState.LOADING_INSTITUTION)
            when (val result = getInstitutionListUseCase.invoke(institutionId)) {
                is Result.Success -> {
                    // A Success with null data posts nothing, so observers keep the previous list.
                    result.data?.let {
                        institutionList.postValue(it.institutions)
                    }
                }
                is Result.Failure -> {
                    // Only the first error in the failure's list is posted.
                    errorLiveData.postValue(result.bmError.first())
                }
                else -> {
                    Timber.d("UnImplemented else block: UPassValidation getInstitutionList")
                }
            }
            // This runs after whichever branch was taken, so the busy state is cleared once the
            // use case returns.
            displayState.postValue(DisplayState.NONE)
        }
    }

    /**
     * registrationCode has a default for callers that have none, and the three values travel
     * together in one use-case value.
     */
    fun verifyEligibility(
        instituteId: String,
        fareMediumUuid: String,
        registrationCode: String = ""
    ): Job {
        return viewModelScope.launch {
            displayState.postValue(DisplayState.VERIFYING_ELIGIBILITY)
            when (val result =
                verifyUPassEligibilityUseCase.invoke(
                    UPassVerificationUseCaseValue(
                        instituteId,
                        fareMediumUuid,
                        registrationCode
                    )
                )
            ) {
                is Result.Success -> {
                    // Same rule as in the institution call: null data leaves verificationStatus
                    // unchanged.
                    result.data?.let {
                        verificationStatus.postValue(it)
                    }
                }
                is Result.Failure -> {
                    errorLiveData.postValue(result.bmError.first())
                }
                else -> {
                    Timber.d("UnImplemented else block: UPassValidation getInstitutionList")
                }
            }
            displayState.postValue(DisplayState.NONE)
        }
    }
}
