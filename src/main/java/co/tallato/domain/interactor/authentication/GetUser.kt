/*
 * Loads the signed-in user's profile, stores it locally and reports progress through LiveData.
 * getLiveData posts Loading, then awaits the repository's user call on GlobalScope. On success it
 * copies the MFA enrollment status onto the user, saves the user through UserInfoDatabaseManager
 * with the SDK auth token and posts Success; otherwise it posts Failure with the response or
 * exception errors. buildObservable emits nothing, so the request runs only through getLiveData.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.UserInfoDatabaseManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class GetUser(
    repository: AuthenticationRepository,
    threadScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    val application: Application
) : UseCase<GetOAuthTokenUseCase.SignInRequestValues, UserProfileData, AuthenticationRepository>(
    repository, threadScheduler, postExecutionScheduler, application
) {

    fun getLiveData(values: GetOAuthTokenUseCase.SignInRequestValues?): LiveData<Result<UserProfileData>> {
        val liveData = MediatorLiveData<Result<UserProfileData>>()
        // postValue hands the value to the main thread, so if the call finishes quickly the
        // Loading value may be replaced before observers see it.
        liveData.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val response = repository.getUserAsync().await()
                when (response.hasErrors()) {
                    false -> {
                        val userProfileData = response.data
                        // When there are no errors but the data is null, nothing is posted after
                        // Loading.
                        userProfileData?.let {
                            // The top-level status is copied into the user before saving, and 0 is
                            // used when it is null.
                            it.user.mfaEnrollmentStatus = it.mfaEnrollmentStatus ?: 0
                            val userInfoManager = UserInfoDatabaseManager.getInstance(
                                application.applicationContext,
                                TallatoSDK.SDKUtility.getAuthToken()
                            )
                            userInfoManager.saveUser(
                                it.user,
                                application,
                                TallatoSDK.SDKUtility.getAuthToken()
                            )
                            liveData.postValue(Result.Success(response.data))
                        }

                    }
                    else -> {
                        liveData.postValue(Result.Failure(response.errors))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                val errorList = getErrorsList(e)
                liveData.postValue(Result.Failure(errorList))
            }
        }

        return liveData
    }

    override fun buildObservable(requestValues: GetOAuthTokenUseCase.SignInRequestValues)
            : Observable<UserProfileData> {
        return Observable.empty()
    }
}
