/*
 * Runs the autoload calls of one screen in coroutines on uiScope and reports each outcome through
 * LiveData rather than through return values. Each method returns its Job. Once the call finishes,
 * success data goes to the LiveData for that action, while every failure, whatever the action,
 * goes to the single autoloadErrorLiveData. The wallet uuid is checked first in every call, so a
 * caller that passes both ids gets the wallet behaviour. Payment method lookups bypass the
 * coroutines and hand back the use case's own LiveData.
 */
package co.tallato.autoload

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCaseValue
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase
import co.tallato.domain.interactor.autoload.FareMediaAutoloadRequestValues
import co.tallato.domain.interactor.autoload.GetAutoLoadForFareMediumRequestValue
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletRequestValue
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCaseValues
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase
import co.tallato.domain.interactor.autoload.SetAutoLoadForWalletUseCaseValue
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCaseValue
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue
import co.tallato.domain.model.autoload.Autoload
import co.tallato.sdk.post_body.Payment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.ticket_storage.TicketStorageHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads, saves, updates and deletes the autoload of a fare medium or of a wallet. A wallet uuid,
 * when given, selects the wallet calls; otherwise the fare medium calls are used.
 */
class AutoloadViewModel(
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getAutoloadForFareMediumUseCase: GetAutoloadForFareMediumUseCase,
    private val saveFareMediumAutoloadUseCase: SaveFareMediumAutoloadUseCase,
    private val updateFareMediumAutoloadUseCase: UpdateFareMediumAutoloadUseCase,
    private val deleteFareMediumAutoloadUseCase: DeleteFareMediumAutoloadUseCase,
    private val getAutoLoadForWalletUseCase: GetAutoLoadForWalletUseCase,
    private val saveAutoLoadForWalletUseCase: SaveAutoLoadForWalletUseCase,
    private val updateAutoLoadForWalletUseCase: UpdateAutoLoadForWalletUseCase,
    private val deleteAutoLoadForWalletUseCase: DeleteAutoLoadForWalletUseCase,
    private val autoLoadConfigurationUseCase: AutoLoadConfigurationUseCase,
    private val bmNetwork: BMNetwork,
    private val sharedPreferences: SharedPreferences,
    private val confHelper: ConfHelper,
    private val getAcceptedPaymentMethodsUseCase: GetAcceptedPaymentMethodsUseCase,
    private val ticketStorageHelper: TicketStorageHelper
) : BaseViewModel() {

    /**
     * Filled only by loadAutoloadConfiguration; lazy, so the LiveData is created on first read.
     */
    val autoloadConfigLiveData by lazy { MutableLiveData<LoadConfig?>() }
    /** Null once loaded means no autoload is set. */
    val currentAutoloadLiveData by lazy { MutableLiveData<Autoload?>() }
    /**
     * Holds whatever the save or update call returned, posted once per successful saveAutoload.
     */
    val savedAutoloadLiveData by lazy { MutableLiveData<Autoload?>() }
    /**
     * Also false when the call succeeded but returned no data or did not report a deletion.
     */
    val deletedAutoloadLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Shared by all four actions, so an observer cannot tell from the value alone which call
     * failed; only the first of a failure's errors is posted.
     */
    val autoloadErrorLiveData by lazy { MutableLiveData<BMError>() }

    /**
     * Not launched on uiScope; the use case's LiveData is returned straight to the caller to
     * observe.
     */
    fun getPaymentMethods(organizationUuid: String?): LiveData<Result<PaymentMethods>> =
        getPaymentMethodsUseCase.getLiveData(GetPaymentMethodsUseCaseValue(organizationUuid))

    fun getAcceptedPaymentMethods(organizationUuid: String?): LiveData<Result<List<String>?>> =
        getAcceptedPaymentMethodsUseCase.getLiveData(GetAcceptedPaymentMethodsUseCaseValue(organizationUuid))

    /**
     * Both ids go into one request value, wallet uuid first; neither is checked for null here, so
     * the choice between wallet and fare medium is left to the use case.
     */
    fun loadAutoloadConfiguration(fareMediumId: String?, walletUuid: String?): Job {
        return uiScope.launch {
            val result = autoLoadConfigurationUseCase(GetWalletLoadMoneyConfigUseCaseValues(walletUuid, fareMediumId))
            // Setting value directly needs the main thread, so this relies on uiScope running
            // there; any Result that is neither success nor failure changes nothing.
            when (result) {
                is Result.Success -> autoloadConfigLiveData.value = result.data
                is Result.Failure -> autoloadErrorLiveData.value = result.bmError.first()
                else -> Unit
            }
        }
    }

    /**
     * Does nothing when both ids are null: no LiveData is written, so observers keep their old
     * values.
     */
    fun loadAutoload(fareMediumId: String?, walletUuid: String?): Job {
        return uiScope.launch {
            if (walletUuid != null) {
                when (val result = getAutoLoadForWalletUseCase(GetAutoLoadForWalletRequestValue(walletUuid))) {
                    // The wallet's answer is the autoload itself; with none set it loads no amount.
                    is Result.Success -> currentAutoloadLiveData.value = result.data?.takeIf { it.autoloadValue > 0 }?.let {
                        // Only an answer whose autoloadValue is above zero gets here. For example,
                        // a value of 500 with a threshold of 200 becomes Autoload(null, 200, 500,
                        // …) carrying the caller's walletUuid, while a value of 0 posts null.
                        Autoload(null, it.autoloadThresholdValue, it.autoloadValue, it.autoloadConfigName,
                            it.autoloadConfigValueId, it.autoloadConfigValue, walletUuid, it.cardUuid, it.paypalUuid)
                    }
                    is Result.Failure -> autoloadErrorLiveData.value = result.bmError.first()
                    else -> Unit
                }
            } else if (fareMediumId != null) {
                // Posts null both when the answer has no data and when it has data without an
                // autoload.
                when (val result = getAutoloadForFareMediumUseCase(GetAutoLoadForFareMediumRequestValue(fareMediumId))) {
                    is Result.Success -> currentAutoloadLiveData.value = result.data?.autoload
                    is Result.Failure -> autoloadErrorLiveData.value = result.bmError.first()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Saves a new autoload, or replaces the current one when update is true. Amounts are in cents.
     */
    fun saveAutoload(
        fareMediumId: String?,
        walletUuid: String?,
        payments: List<Payment>,
        autoloadValue: Int,
        thresholdValue: Int,
        autoloadValueId: Int?,
        update: Boolean
    ): Job {
        return uiScope.launch {
            // The branch yields the Result of whichever of the four use cases ran, so one when
            // block below handles them all.
            val result = if (walletUuid != null) {
                val walletAutoload = CreateWalletAutoload(autoloadValue, thresholdValue, true, payments, walletUuid, autoloadValueId)
                // The update flag only picks the use case; the same CreateWalletAutoload is sent
                // either way.
                if (update) updateAutoLoadForWalletUseCase(UpdateAutoLoadForWalletUseCaseValue(walletAutoload))
                else saveAutoLoadForWalletUseCase(SetAutoLoadForWalletUseCaseValue(walletAutoload))
            } else {
                // Save-to-device code 0 asks the backend to deliver passes to this device.
                val saveToDeviceCode = if (ticketStorageHelper.isSaveToDevice()) 0 else 1
                // fareMediumId is passed as it is, null included, since this branch is taken
                // whenever walletUuid is null.
                val values = FareMediaAutoloadRequestValues(payments, fareMediumId, null, 0.0, 0.0,
                    saveToDeviceCode, autoloadValue, thresholdValue, autoloadValueId)
                if (update) updateFareMediumAutoloadUseCase(values) else saveFareMediumAutoloadUseCase(values)
            }
            when (result) {
                is Result.Success -> savedAutoloadLiveData.value = result.data
                is Result.Failure -> autoloadErrorLiveData.value = result.bmError.first()
                else -> Unit
            }
        }
    }

    fun deleteAutoload(fareMediumId: String?, walletUuid: String?): Job {
        return uiScope.launch {
            val result = if (walletUuid != null) {
                deleteAutoLoadForWalletUseCase(DeleteAutoLoadForWalletUseCaseValue(walletUuid))
            } else {
                // Unlike loadAutoload, a missing fare medium id does not skip the call; it is sent
                // as an empty string.
                deleteFareMediumAutoloadUseCase(GetAutoLoadForFareMediumRequestValue(fareMediumId ?: ""))
            }
            when (result) {
                is Result.Success -> deletedAutoloadLiveData.value = result.data?.isAutoloadDeleted == true
                is Result.Failure -> autoloadErrorLiveData.value = result.bmError.first()
                else -> Unit
            }
        }
    }
}
