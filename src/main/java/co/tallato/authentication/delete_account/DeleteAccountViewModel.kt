/*
 * Drives an account-deletion screen by loading an organization list and deleting the account
 * through injected use cases, and publishes progress, results and errors as LiveData. Each
 * coroutine method first sets a Loading display state. It then either posts data or a success
 * flag, or restores or errors the display and posts the first error to the inherited
 * errorLiveData. The init step instead hands back the use case's own LiveData for a phone number.
 */
package co.tallato.authentication.delete_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.DeleteAccountUseCaseRequestValue
import co.tallato.domain.interactor.authentication.InitDeleteAccountUseCase
import co.tallato.domain.interactor.delete_account.DeleteAccountUseCase
import co.tallato.domain.interactor.delete_account.OrganizationListUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.delete_account.OrganizationListResponse
import kotlinx.coroutines.launch
import timber.log.Timber

class DeleteAccountViewModel(private val initDeleteAccountUseCase: InitDeleteAccountUseCase,
                             private val deleteAccountUseCase: DeleteAccountUseCase,
                             private val organizationListUseCase: OrganizationListUseCase)
        : BaseViewModel() {


    /**
     * Each holder is created on its first access, so observers and launched calls share one
     * instance.
     */
    val displayLiveData by lazy { MutableLiveData<Display>() }
    val orgListLiveData by lazy { MutableLiveData<OrganizationListResponse>() }
    val deleteSuccessLiveData by lazy { MutableLiveData<Boolean>() }

    fun deleteAccount() {
        uiScope.launch {
            // On success the display stays Loading, so observers must act on deleteSuccessLiveData
            // to leave that state.
            displayLiveData.value = Display.EmptyState.Loading()
            val result = deleteAccountUseCase.invoke(Unit)
            when (result) {
                is Result.Success -> {
                    deleteSuccessLiveData.value = true
                }
                is Result.Failure -> {
                    // On failure the content is shown again, so the user can retry the deletion.
                    displayLiveData.value = Display.EmptyState.ShowContent()
                    errorLiveData.value=result.bmError.first()
                }
                else -> Timber.d("UnImplemented else block: Delete account result")
            }
        }
    }

    /**
     * No coroutine is launched here; the nullable phone number goes into the request unchanged.
     */
    fun getInitDeleteAccountLiveData(phoneNo: String?): LiveData<Result<Boolean>>? = initDeleteAccountUseCase.getLiveData(DeleteAccountUseCaseRequestValue(phoneNo))

    /**
     * This returns the launched Job, and unlike deleteAccount a failure shows the Error empty
     * state rather than the content.
     */
    fun getOrgList() = uiScope.launch {
        /**
         * EmptyState -> Loading state() is default
         */
        displayLiveData.value = Display.EmptyState.Loading()
        val result = organizationListUseCase.invoke(Unit)
        when (result) {
            is Result.Success -> {
                displayLiveData.value = Display.EmptyState.ShowContent()
                orgListLiveData.value = result.data
            }
            is Result.Failure -> {
                /**
                 * EmptyState -> error state
                 */
                displayLiveData.value = Display.EmptyState.Error()
                errorLiveData.value=result.bmError.first()
            }
            else -> Timber.d("UnImplemented else block: Delete account getorglist")
        }
    }


}
