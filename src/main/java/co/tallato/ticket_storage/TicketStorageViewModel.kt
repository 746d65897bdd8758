/*
 * Loads a user's passes through the network layer and moves single passes between cloud and device
 * storage, publishing results as LiveData for the screen. getPasses sets the loading flag, then
 * fills devicePassesLiveData from the local callback and cloudPassesLiveData from the cloud
 * callback, sending errors to errorLiveData. transferPass runs the use case in viewModelScope,
 * toggles the transfer-in-progress flag, rebuilds both lists from the returned passes and reports
 * success or failure to analytics. isLoading and isPassTransferInProgress are the same objects as
 * the private backing fields, so writes through either name reach the same observers.
 */
package co.tallato.ticket_storage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.passes.TransferPassUseCase
import co.tallato.domain.model.common.Result
import co.tallato.sdk.BMErrors
import co.tallato.sdk.GetAvailablePasses
import co.tallato.sdk.Pass
import co.tallato.sdk.Passes
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType
import co.tallato.sdk.network_impl.BMNetwork

import kotlinx.coroutines.launch

import timber.log.Timber

class TicketStorageViewModel(
        private val transferPassUseCase: TransferPassUseCase,
        private val bmNetwork: BMNetwork,
        private val analyticsPlatformAdapter: AnalyticsPlatformAdapter
) : BaseViewModel() {
    /**
     * Posted false at construction so observers see a definite not-loading state before any
     * request is made.
     */
    private val loadingLiveData = MutableLiveData<Boolean>().apply { postValue(false) }

    private val passTransferInProgressLiveData =
            MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Called at the start of getPasses so that a repeated call asks the network layer to drop the
     * earlier pass request before a new one is issued.
     */
    private fun cancelRequests() {
        bmNetwork.cancelGetPasses()
    }

    /**
     * Holds only passes whose lockedToDevice is empty, both after getPasses and after a transfer.
     */
    val cloudPassesLiveData: MutableLiveData<List<Pass>> = MutableLiveData()
    /**
     * Holds the local list from getPasses, or the passes with a non-empty lockedToDevice after a
     * transfer.
     */
    val devicePassesLiveData: MutableLiveData<List<Pass>> = MutableLiveData()

    fun getPasses() {
        cancelRequests()
        // Cleared to false only by onCloudPasses or onError; onLocalPasses leaves it set.
        loadingLiveData.postValue(true)
        bmNetwork.getAvailablePasses(
                application,
                object : GetAvailablePasses.GetPassesCallback {
                    override fun onLocalPasses(passes: ArrayList<Pass>?) {
                        val allPasses = arrayListOf<Pass>()
                        // A null local list still posts, as an empty list, so observers always
                        // receive a value.
                        passes?.let { allPasses.addAll(it) }
                        devicePassesLiveData.postValue(allPasses)
                    }

                    override fun onCloudPasses(passes: Passes?) {
                        // Loading is cleared even when the response or its list is null, and in
                        // that case no cloud list is posted.
                        isLoading.postValue(false)
                        // Passes locked to a device are not shown as cloud passes
                        passes?.passes?.apply {
                            // Mutates the returned list in place, then posts that same list; for
                            // example, three passes with one locked gives a posted list of two.
                            this.removeAll { it.lockedToDevice.isNotEmpty() }
                            cloudPassesLiveData.postValue(this)
                        }
                    }

                    override fun onError(errors: BMErrors?) {
                        isLoading.postValue(false)
                        errors?.let {
                            // Only the first error is surfaced; a null or empty error list posts
                            // nothing, so only the loading flag changes.
                            it.errors?.takeIf { list -> list.any() }?.apply {
                                errorLiveData.postValue(
                                        co.tallato.domain.model.common.BMError(
                                                this.first().code,
                                                this.first().message
                                        )
                                )
                            }
                        }
                    }
                },
                "available",
                "100",
                "1"
        )
    }

    val isLoading: MutableLiveData<Boolean> = loadingLiveData

    val isPassTransferInProgress: MutableLiveData<Boolean> = passTransferInProgressLiveData

    /**
     * Returns the launched Job; clearing the ViewModel cancels viewModelScope and with it any
     * transfer still running.
     */
    fun transferPass(targetPass: Pass, transferTarget: TicketStorageTargetType) =
            viewModelScope.launch {
                isPassTransferInProgress.postValue(true)
                // Any target other than TYPE_CLOUD is sent as "device".
                val transferDestination =
                        if (transferTarget == TicketStorageTargetType.TYPE_CLOUD) "cloud" else
                            "device"

                when (val result = transferPassUseCase(
                        transferPassUseCase.TransferPassUseCaseValue(
                                targetPass.uuid,
                                transferDestination,
                                transferTarget
                        )
                )) {
                    is Result.Failure -> {
                        // The in-progress flag is cleared first on both branches, before analytics
                        // is called.
                        isPassTransferInProgress.postValue(false)
                        errorLiveData.postValue(result.bmError.first())
                        analyticsPlatformAdapter.featureTransferPass(
                                "use_tickets",
                                transferDestination,
                                targetPass.productLabelName,
                                targetPass.productUuid,
                                "failure",
                                result.bmError.first().message
                        )
                    }
                    is Result.Success -> {
                        isPassTransferInProgress.postValue(false)
                        val devicePasses = arrayListOf<Pass>()
                        val cloudPasses = arrayListOf<Pass>()
                        // Rebuilds both lists from the use case's full pass list instead of
                        // editing the current ones; passes A (locked) and B (unlocked) give device
                        // [A] and cloud [B], and null data posts two empty lists.
                        result.data?.passes?.forEach { pass ->
                            if (pass.lockedToDevice.isNotEmpty()) {
                                devicePasses.add(pass)
                            } else {
                                cloudPasses.add(pass)
                            }

                        }
                        cloudPassesLiveData.postValue(cloudPasses)
                        devicePassesLiveData.postValue(devicePasses)
                        // Success reports an empty message, where failure sends the first error's
                        // message.
                        analyticsPlatformAdapter.featureTransferPass(
                                "use_tickets",
                                transferDestination,
                                targetPass.productLabelName,
                                targetPass.productUuid,
                                "success",
                                ""
                        )
                    }
                    else -> Timber.d("UnImplemented else block: ticketstorage transferPass")
                }
            }
}
