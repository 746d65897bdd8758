/*
 * Drives the notification screen by fetching notifications through a use case, marking them read,
 * and turning results and user actions into LiveData events that an observing view renders or acts
 * on. A load switches the swipe-refresh indicator on around the suspend call, then
 * handleNotifications picks between showing the list, an offline error, or the signed-out/empty
 * layout. As a LifecycleObserver it shows a loading state on every start, and it reloads on resume
 * only after onSignInClick has set refreshOnResume. setOnline records connectivity and starts a
 * load, so the empty-list branch depends on setOnline having run.
 */
package co.tallato.appnotification

import android.app.Application
import android.content.Intent
import android.transition.TransitionInflater
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.domain.interactor.notification.GetNotificationsUseCase
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase
import co.tallato.domain.interactor.notification.NotificationRequestValues
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Navigate
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.notification.Notification
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.webview.WebViewActivity

import kotlinx.coroutines.launch

import timber.log.Timber

class NotificationViewModel(
    private val confHelper: ConfHelper,
    private val application: Application,
    val getNotificationsUseCase: GetNotificationsUseCase,
    val markNotificationAsRead: MarkNotificationAsReadUseCase,
    private val analyticsPlatformAdapter: AnalyticsPlatformAdapter
) :
    ViewModel(), LifecycleObserver {

    /**
     * Each LiveData is created on first access and written with setValue, so writes must happen on
     * the main thread, which viewModelScope's main dispatcher gives the coroutine methods.
     */
    val navigationLiveData: MutableLiveData<Navigate> by lazy { MutableLiveData<Navigate>() }
    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }
    val visibilityStateLiveData: MutableLiveData<VisibilityState> by lazy { MutableLiveData<VisibilityState>() }
    val accessibilityLiveData: MutableLiveData<TalkBack> by lazy { MutableLiveData<TalkBack>() }
    val markNotificationReadLiveData: MutableLiveData<Result<Boolean>> by lazy { MutableLiveData<Result<Boolean>>() }
    val notificationLiveData: MutableLiveData<List<Notification>> by lazy { MutableLiveData<List<Notification>>() }

    /**
     * origin only affects the sign-in intent, online selects the offline branches, and
     * refreshOnResume is a one-shot flag cleared in onLifeCycleResume.
     */
    private var origin: String? = null
    private var online: Boolean = false
    private var refreshOnResume: Boolean = false

    /**
     * Signed-in users get the subscribe prompt and sign-in button hidden; signed-out users get
     * both shown plus a TalkBack announcement.
     */
    private fun handleNoNotification() {
        visibilityStateLiveData.value = VisibilityState.LoginLayout(View.VISIBLE)
        if (TallatoSDK.isLoggedIn()) {
            visibilityStateLiveData.value = VisibilityState.SubscribedLayout(View.GONE)
            visibilityStateLiveData.value = VisibilityState.SignInButton(View.GONE)
        } else {
            visibilityStateLiveData.value = VisibilityState.SubscribedLayout(View.VISIBLE)
            visibilityStateLiveData.value = VisibilityState.SignInButton(View.VISIBLE)
            accessibilityLiveData.value = TalkBack.LoginLayout(R.string.you_are_signed_out)
        }
    }

    /**
     * Branch order matters: a non-empty list wins regardless of connectivity, an empty list while
     * offline raises error 107 instead of the sign-in prompt, and an empty list while online falls
     * through to handleNoNotification. The list is published in every case, so observers also
     * receive an empty list.
     */
    fun handleNotifications(notifications: List<Notification>) {
        displayLiveData.value = Display.EmptyState.ShowContent()
        visibilityStateLiveData.value = VisibilityState.LoginLayout(View.INVISIBLE)
        notificationLiveData.value = notifications
        if (notifications.isNotEmpty()) {
            visibilityStateLiveData.value =
                VisibilityState.SubscribedLayout(if (TallatoSDK.isLoggedIn()) View.GONE else View.VISIBLE)
        } else if (!online) {
            displayLiveData.value = Display.EmptyState.ShowContent()
            errorLiveData.value = BMError(107)
        } else {
            handleNoNotification()
        }
    }

    /**
     * Returns the launched Job. The indicator is switched off before the result is inspected, so
     * it stops on success and failure alike; a Success with null data leaves the displayed state
     * untouched.
     */
    fun loadNotifications() = viewModelScope.launch {
        displayLiveData.value = Display.SwipeRefreshLayout(true)
        val result = getNotificationsUseCase.invoke(Unit)
        displayLiveData.value = Display.SwipeRefreshLayout(false)
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    // A null notifications field becomes an empty list, which sends the flow into
                    // the offline or signed-out branch.
                    handleNotifications(it.notifications.orEmpty().toMutableList())
                    Timber.d("UnImplemented else block: load Notification Success")
                }
            }
            is Result.Failure -> {
                displayLiveData.value = Display.SwipeRefreshLayout(false)
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.change_password_popup_title_error, R.string.something_went_wrong
                )
                // Only the first error of the failure is forwarded to the error stream.
                errorLiveData.value = result.bmError.first()
                Timber.d("UnImplemented else block: load Notification Failure")
            }
            else -> Timber.d("UnImplemented else block: load Notification else")
        }
    }

    /**
     * The result, success or failure, is posted to markNotificationReadLiveData;
     * onNotificationClick does not wait for it before navigating.
     */
    fun markNotificationAsRead(id: String) = viewModelScope.launch {
        markNotificationReadLiveData.value =
            markNotificationAsRead.invoke(NotificationRequestValues(id))
    }

    fun onConnectionError() {
        displayLiveData.value =
            Display.EmptyState.Error(
                R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message
            )
    }

    /**
     * Reloads once after returning from sign-in, and only if the user is now logged in; the flag
     * is cleared on every resume so later resumes do not refetch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeCycleResume() {
        if (refreshOnResume && TallatoSDK.isLoggedIn()) {
            loadNotifications()
        }
        refreshOnResume = false
    }

    /**
     * Runs on every start, so the loading state shows until a load result replaces it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifeCycleStart() {
        displayLiveData.value = Display.EmptyState.Loading(
            R.drawable.notification_material,
            R.string.loading
        )
    }

    fun onNotificationClick(notification: Notification) {
        markNotificationAsRead(notification.id)
        // An empty but non-null body with a link opens the web view; otherwise the detail fragment
        // opens. For example body "" with a link goes to WebViewActivity, while body null with the
        // same link goes to the detail fragment.
        if (notification.body?.isEmpty() == true && !notification.link.isNullOrEmpty()) {
            navigationLiveData.value = Navigate.StartActivity(Intent(application,WebViewActivity::class.
            java).apply {
                putExtra("title", application.getString(R.string.screen_title_notification))
                putExtra("url", notification.link)
                putExtra("pdfsupport", true)
                putExtra("notification", notification)
            })
        } else {
            navigationLiveData.value =
                Navigate.AddFragment(NotificationDetailFragmentNew.newInstance(notification).apply {
                    sharedElementEnterTransition =
                        TransitionInflater.from(application)
                            .inflateTransition(R.transition.movement_transition)
               enterTransition = TransitionInflater.from(application).
               inflateTransition(android.R.transition.fade)
                }, R.id.fragment)
        }
    }

    fun onSignInClick() {
        // The snackbar only warns when offline; the authentication screen still opens.
        if (!online) {
            displayLiveData.value = Display.SnackBar(R.string.network_connectivity_error_message, 0)
        }
        navigationLiveData.value =
            Navigate.StartActivity(Intent(application, AuthenticationActivity::class.java).apply {
                putExtra("origin", "notifications")
                // A return destination is added only when this screen was itself reached from
                // authentication.
                if (origin == "authentication") {
                    putExtra("destination", "destination_notification")
                }
            })
        // Set so the next ON_RESUME reloads if sign-in succeeded.
        refreshOnResume = true
    }

    fun onSwipeRefresh() = loadNotifications()

    // setters
    fun setOnline(online: Boolean) {
        this.online = online
        loadNotifications()
    }

    fun setOrigin(origin: String?) {
        this.origin = origin
    }

    /**
     * Each state pairs one widget with a View visibility constant such as VISIBLE, INVISIBLE or
     * GONE.
     */
    sealed class VisibilityState {
        class LoginLayout(val value: Int) : VisibilityState()
        class SubscribedLayout(val value: Int) : VisibilityState()
        class SignInButton(val value: Int) : VisibilityState()
    }

    /**
     * Holds a string resource id for the signed-out content description.
     */
    sealed class TalkBack {
        class LoginLayout(val contentDescription: Int) : TalkBack()
    }
}
