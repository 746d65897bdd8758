/*
 * Transfers a pass and reports progress through LiveData built with coroutines instead of the Rx
 * path of the UseCase base. getLiveData posts Loading, then calls the repository on the IO
 * dispatcher. It then either posts the first server error, or refreshes the local pass cache from
 * the reply and posts the parsed passes. Any thrown exception goes to a handler that posts a
 * Failure instead.
 */
package co.tallato.domain.interactor.passes

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PassesRepository
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.PassCacheDatabaseManager
import co.tallato.sdk.Passes
import co.tallato.sdk.passcache.PassCacheManager

import com.google.gson.JsonObject

import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class TransferPassUseCaseV1 constructor(repository: PassesRepository,
                                        observerThreadScheduler: Scheduler?,
                                        subscriberThreadScheduler: Scheduler?,
                                        application: Application?) :
        UseCase<TransferPassUseCaseValue, Passes, PassesRepository>(repository, observerThreadScheduler, subscriberThreadScheduler, application) {

    override fun buildObservable(requestValues: TransferPassUseCaseValue): Observable<Passes> {
        // The Rx observable emits nothing; the transfer work lives in getLiveData.
        return Observable.empty()
    }

    fun getLiveData(requestValues: TransferPassUseCaseValue): LiveData<Result<Passes>> {
        return MediatorLiveData<Result<Passes>>().apply {
            // postValue is used because values are set from background coroutines, and Loading is
            // posted before any work starts.
            this.postValue(Result.Loading(null))
            // An IOException becomes error code 109 and anything else becomes code 0, both with an
            // empty message, and the throwable is logged either way.
            val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                if (throwable is IOException)
                    this.postValue(Result.Failure(arrayListOf(BMError(109, ""))))
                else
                    this.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
                Timber.e(throwable)
            }
            GlobalScope.launch(coroutineExceptionHandler) {
                var jsonResponse: JsonObject? = null
                val job = launch(Dispatchers.IO) {
                    jsonResponse = repository.transferPassAsync(requestValues.passUuid, requestValues.destination).await()
                }

                // The join makes sure jsonResponse has been assigned before it is read below.
                job.join()

                val jsonObject = JsonResponse(jsonResponse.toString())
                // Only the first entry of a non-empty errors array is reported, and optString and
                // optInt fall back to an empty string and 0 when keys are missing.
                if (jsonObject.errors.length() > 0) {
                    val error = jsonObject.errors.getJSONObject(0).let {
                        val msg = it.optString(KEY_MESSAGE)
                        val code = it.optInt(KEY_CODE)
                        BMError(code, msg ?: "")
                    }
                    this@apply.postValue(Result.Failure(listOf(error)))
                } else {

                    var passes: Passes? = null
                    val job2 = launch(Dispatchers.IO) {
                        // Only a destination equal to the cloud constant removes the pass from the
                        // local database before the reload.
                        if (requestValues.destination == TICKET_STORAGE_CLOUD) {
                            PassCacheDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).deletePass(requestValues.passUuid)
                        }
                        PassCacheManager.get().evictAll()
                        // The database is cleared and refilled from the transfer reply, and the
                        // parsed passes become the Success value.
                        passes = PassCacheDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).parseJsonResponseAndSaveWithDBClear(jsonObject)

                    }
                    job2.join()
                    this@apply.postValue(Result.Success(passes))
                }
            }
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_CODE = "code"
        private const val TICKET_STORAGE_CLOUD = "cloud"
    }
}
