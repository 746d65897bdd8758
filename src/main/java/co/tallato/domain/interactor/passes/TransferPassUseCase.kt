/*
 * Transfers a pass and, on success, brings local pass storage in line with the server. execute
 * only calls the repository with the pass id and destination. The overridden invoke runs the base
 * flow, then uses the storage target type to decide whether to delete the pass locally before the
 * cache is rebuilt.
 */
package co.tallato.domain.interactor.passes

import android.app.Application

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import co.tallato.domain.repository.TransferPassRepository
import co.tallato.helpers.GsonFactory
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.PassCacheDatabaseManager
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType
import co.tallato.sdk.passcache.PassCacheManager

class TransferPassUseCase constructor(private val transferPassRepository: TransferPassRepository,
                                      bmErrorHandler: BmErrorHandler,
                                      private val application: Application) : UseCaseV2<TransferPassUseCase.TransferPassUseCaseValue, TransferPassResponse>(bmErrorHandler) {

    /**
     * Declared inner, so a value can only be created through an existing TransferPassUseCase
     * instance.
     */
    inner class TransferPassUseCaseValue(val passUuid: String, val destination: String, val ticketStorageTargetType: TicketStorageTargetType)

    override suspend fun execute(TransferPassUseCaseValue: TransferPassUseCaseValue): Response<TransferPassResponse> {
        return transferPassRepository.transferPass(TransferPassUseCaseValue.passUuid,TransferPassUseCaseValue.destination)
    }

    // On success, refresh the local pass cache and attach the updated passes to the response
    override suspend fun invoke(p: TransferPassUseCaseValue): Result<TransferPassResponse> {
        val transferPassResult = super.invoke(p)

        // Any non-success result skips all cache work and is returned untouched.
        if(transferPassResult is Result.Success){
            if (p.ticketStorageTargetType == TicketStorageTargetType.TYPE_CLOUD)
                PassCacheDatabaseManager.getInstance(application.applicationContext,
                TallatoSDK.SDKUtility.getAuthToken(),
                TallatoSDK.SDKUtility.getAii()).deletePass(p.passUuid)


            // The in-memory pass cache is emptied before the database is rebuilt, so entries from
            // before the transfer are dropped.
            PassCacheManager.get().evictAll()

            // The whole success result is serialized with Gson and parsed as a JsonResponse, and
            // the database is cleared and refilled from it.
            val updatedPasses = PassCacheDatabaseManager.getInstance(
                    application.applicationContext,
                    TallatoSDK.SDKUtility.getAuthToken(),
                    TallatoSDK.SDKUtility.getAii()).parseJsonResponseAndSaveWithDBClear(JsonResponse(GsonFactory.getGson().toJson(transferPassResult)))


            // If data is null, the safe call skips the update and the parsed passes are discarded.
            transferPassResult.data?.passes = updatedPasses.passes

        }
        return transferPassResult
    }
}
