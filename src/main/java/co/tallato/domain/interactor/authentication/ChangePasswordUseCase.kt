/*
 * Changes the user's password and reports the outcome through LiveData. getLiveData emits Loading,
 * then runs the repository call on GlobalScope and posts either Success with the response's
 * success flag or Failure with the error list. The Rx buildObservable path emits nothing, so only
 * getLiveData performs the request.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.AuthenticationRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class ChangePasswordUseCase(
    repository: AuthenticationRepository,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
    application: Application
) : UseCase<ChangePasswordRequestValues, Boolean, AuthenticationRepository>(
    repository, subscribeScheduler, observeScheduler, application
) {

    fun getLiveData(values: ChangePasswordRequestValues?): LiveData<Result<Boolean>> {
        val liveData = MediatorLiveData<Result<Boolean>>()
        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                // values must be non-null; a null one throws here and ends in the catch below as a
                // Failure.
                val response = repository.changePassword(values?.params!!).await()
                when {
                    hasErrors(response) -> liveData.postValue(
                        Result.Failure(getErrorList(response))
                    )
                    else -> liveData.postValue(Result.Success(response.data.success))
                }
            } catch (t: Throwable) {
                Timber.e(t.message)
                // Any thrown error becomes one generic BMError with code 0, because the throwable
                // itself is only logged.
                val errorList = arrayListOf(BMError(0, ""))
                liveData.postValue(Result.Failure(errorList))
            }
        }
        return liveData
    }

    override fun buildObservable(requestValues: ChangePasswordRequestValues): Observable<Boolean> {
        return Observable.empty()
    }

}
