/*
 * Loads the user's notification settings and drives the screen through three lazily created
 * LiveData streams: display state, the settings list and accessibility announcements. Both public
 * coroutine methods launch on uiScope and set LiveData values directly, so each new value replaces
 * the last one the view sees. The use cases are field-injected in init, so they are ready before
 * any load or update call. On failure, the base class's errorLiveData gets the first entry of the
 * result's bmError.
 */
package co.tallato.notification_settings

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase
import co.tallato.domain.interactor.notification_settings.NotificationPermissionsRequestValues
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettings
import co.tallato.sam.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationSettingsViewModel : BaseViewModel() {

    val displayLiveData by lazy { MutableLiveData<Display>() }

    val notificationSettingsLiveData by lazy { MutableLiveData<List<NotificationSettings>>() }

    val accessibilityLiveData by lazy { MutableLiveData<TalkBack>() }

    @Inject
    lateinit var getNotificationSettingsUseCaseUseCase: GetNotificationSettingsUseCase

    @Inject
    lateinit var updateNotificationPermissionsUseCase: UpdateNotificationPermissionsUseCase

    init {
        CustomerMobileApp.component.inject(this)
    }

    fun loadNotificationSettings(): Job {
        return uiScope.launch {
            // The loading empty state is posted first, then the refresh spinner is turned on. Both
            // stay until the use case returns.
            displayLiveData.value = Display.EmptyState.Loading(
                R.drawable.notification_material,
                R.string.loading
            )
            displayLiveData.value = Display.SwipeRefreshLayout(true)
            val notificationSettingsResult = getNotificationSettingsUseCaseUseCase(Unit)
            // The spinner is hidden before branching, so success and failure both start with it
            // off.
            displayLiveData.value = Display.SwipeRefreshLayout(false)
            when (notificationSettingsResult) {
                is Result.Success -> {
                    val notificationSettingsResponse =
                        notificationSettingsResult.data

                    // When the response body is null, no further state is posted after the spinner
                    // is hidden.
                    notificationSettingsResponse?.let {
                        // A plain let, not ?.let, so the block still runs when the list is null.
                        // The null becomes an empty list, which ends in the no-data state.
                        it.notificationSettings?.toMutableList().let { list ->
                            handleNotifications(
                                list ?: mutableListOf()
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    onNetworkError()
                    errorLiveData.value = notificationSettingsResult.bmError.first()
                }

                else -> Timber.d("UnImplemented else block: NotificationSettings loadNotificationSettings")
            }
        }
    }

    /**
     * Like onConnectionError but with a generic error message. It also hides the spinner again and
     * posts no TalkBack announcement.
     */
    private fun onNetworkError() {
        displayLiveData.value = Display.SwipeRefreshLayout(false)
        displayLiveData.value = Display.EmptyState.Error(
            R.drawable.error_material,
            R.string.popup_error,
            R.string.something_went_wrong
        )
    }

    /**
     * The list is always published, even when empty. Content is shown first and, for an empty
     * list, is then replaced by the no-data state and a matching announcement. A non-empty list
     * leaves ShowContent as the last display value.
     */
    private fun handleNotifications(notifications: MutableList<NotificationSettings>) {
        displayLiveData.value = Display.EmptyState.ShowContent()

        notificationSettingsLiveData.value = notifications

        if (notifications.isEmpty()) {
            displayLiveData.value = Display.EmptyState.ShowNoData(
                R.drawable.notification_material,
                R.string.notifications_no_notification_groups
            )
            accessibilityLiveData.value = TalkBack.EmptyStateLayout(R.string.notifications_no_notification_groups)
        }
    }

    /**
     * Unlike onNetworkError, this does not touch the spinner, and it also queues a TalkBack
     * announcement for the connectivity error.
     */
    fun onConnectionError() {
        displayLiveData.value = Display.EmptyState.Error(
            R.drawable.error_material,
            R.string.network_connectivity_error,
            R.string.network_connectivity_error_message
        )
        accessibilityLiveData.value = TalkBack.EmptyStateLayout(R.string.network_connectivity_error)
    }

    fun updateNotificationPermissions(
        notificationSettingTypes: NotificationSettingTypes,
        isChecked: Boolean
    ): Job {
        return uiScope.launch {
            // Mutates the caller's object in place, setting only the first permission entry. When
            // the permissions list is null, the request is sent unchanged.
            notificationSettingTypes.notificationPermissions?.get(0)?.allow = isChecked
            val requestValues = NotificationPermissionsRequestValues(notificationSettingTypes)
            val notificationPermissionsResponse = updateNotificationPermissionsUseCase(requestValues)
            // Success posts nothing, because the new flag already lives in the mutated object the
            // caller holds.
            when (notificationPermissionsResponse) {
                is Result.Failure -> {
                    displayLiveData.value = Display.EmptyState.Error(
                        R.drawable.error_material,
                        R.string.popup_error,
                        R.string.something_went_wrong
                    )
                    errorLiveData.value = notificationPermissionsResponse.bmError.first()
                }

                else -> Timber.d("UnImplemented else block: NotificationSettings updateNotificationPermissions")
            }
        }
    }

    /**
     * Holds a string resource id for the view to announce through TalkBack. EmptyStateLayout is
     * its only case.
     */
    sealed class TalkBack {
        class EmptyStateLayout(private val stringResId: Int) : TalkBack() {
            val contentDescription: Int
                get() = stringResId
        }
    }
}
