/*
 * Updates the user profile and refreshes the locally stored copy, reporting progress through
 * LiveData. getLiveData posts Loading, then in a coroutine sends the params to updateUserAsync; on
 * success it fetches the user with getUserAsync, sets the MFA enrollment status, saves the user
 * through UserInfoDatabaseManager keyed by the SDK auth token, and posts Success. Errors from
 * either call post Failure, and exceptions become an error list via getErrorsList. buildObservable
 * returns an empty Observable, so only the LiveData path does work.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

class UpdateUser(repository: AuthenticationRepository,
                 threadScheduler: Scheduler,
                 postExecutionScheduler: Scheduler,
                 val application: Application) :
    UseCase<UpdateUserRequestValues, UserProfileData, AuthenticationRepository>(
        repository,
        threadScheduler,
        postExecutionScheduler,
        application
    ) {

    fun getLiveData(requestValues: UpdateUserRequestValues): LiveData<Result<UserProfileData?>> {
        val result = MutableLiveData<Result<UserProfileData?>>()
        result.postValue(Result.Loading())
        GlobalScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val apiResponse = repository.updateUserAsync(requestValues.params as MutableMap<String, Any>).await()
                if (hasErrors(apiResponse)) {
                    result.postValue(Result.Failure(apiResponse.errors))
                } else {
                    // What gets saved and posted comes from this second fetch, not from the update
                    // response.
                    val user = repository.getUserAsync().await()
                    if (user.errors.size > 0) {
                        result.postValue(Result.Failure(user.errors))
                    } else {
                        val userProfileData = user.data
                        // The profile-level status is copied onto the user with toInt, and a null
                        // status becomes 0.
                        userProfileData.user!!.mfaEnrollmentStatus = if(userProfileData.mfaEnrollmentStatus != null) userProfileData.mfaEnrollmentStatus!!.toInt() else 0
                        UserInfoDatabaseManager.getInstance(
                            application.applicationContext,
                            TallatoSDK.SDKUtility.getAuthToken()
                        ).saveUser(userProfileData.user, context, TallatoSDK.SDKUtility.getAuthToken())
                        result.postValue(Result.Success(user.data))
                    }
                }
            } catch (e: Exception) {
                result.postValue(Result.Failure(getErrorsList(e)))
            }
        }
        return result
    }

    override fun buildObservable(values: UpdateUserRequestValues): Observable<UserProfileData> {
        return Observable.empty()
    }

}
