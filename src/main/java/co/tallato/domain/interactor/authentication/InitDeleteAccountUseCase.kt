/*
 * Deletes the account through the repository's coroutine call and reports progress as LiveData
 * instead of through the Rx path. getLiveData posts Loading at once, then a coroutine awaits
 * deleteAccountAsync and posts either a Failure holding the error list or a Success carrying the
 * response's success flag. buildObservable returns an empty Observable, so the base UseCase's Rx
 * pipeline emits nothing here.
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

class InitDeleteAccountUseCase(repository: AuthenticationRepository,
                               threadScheduler: Scheduler,
                               postExecutionScheduler: Scheduler,
                               application: Application) :
    UseCase<DeleteAccountUseCaseRequestValue, Boolean, AuthenticationRepository>(
        repository,
        threadScheduler,
        postExecutionScheduler,
        application
    ) {

    fun getLiveData(requestValue: DeleteAccountUseCaseRequestValue?): LiveData<Result<Boolean>> {
        val result = MediatorLiveData<Result<Boolean>>()
        result.postValue(Result.Loading())
        GlobalScope.launch {
            try {
                // A null requestValue sends a null creditCardUuid to the repository.
                val apiResponse = repository.deleteAccountAsync(requestValue?.creditCardUuid).await()
                if (hasErrors(apiResponse)) {
                    result.postValue(Result.Failure(getErrorList(apiResponse)))
                } else {
                    // Data is asserted non-null once no errors are reported; if it is null, the
                    // exception is caught below and posted as a Failure.
                    result.postValue(Result.Success(apiResponse.data!!.success))
                }
            } catch (e: Throwable) {
                Timber.e(e.message)
                // Any throwable, including one from await, is logged and wrapped as a one-element
                // error list, so observers see the same Failure shape as an API error.
                val errors = ArrayList<BMError>()
                errors.add(BMError.fromThrowable(e))
                result.postValue(Result.Failure(errors))
            }
        }
        return result
    }

    override fun buildObservable(requestValues: DeleteAccountUseCaseRequestValue): Observable<Boolean> {
        return Observable.empty()
    }

}
