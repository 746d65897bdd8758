/*
 * Shows the user's notification settings as a list and lets them toggle each group. onViewCreated
 * gets a NotificationSettingsViewModel from the app component through a one-class factory. It then
 * subscribes to four LiveData streams and wires the adapter's toggle callback and the swipe
 * refresh to the view model. Display states are mapped onto the empty-state layout and reported to
 * analytics. Going offline shows an error, and coming back online reloads the settings. The view
 * binding exists only between onCreateView and onDestroyView, and every observer is tied to
 * viewLifecycleOwner so callbacks stop when the view is destroyed.
 */
package co.tallato.notification_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentNotificationSettingsBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

class NotificationSettingsFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private var binding: FragmentNotificationSettingsBinding? = null
    /**
     * Uses !!, so it throws if read outside onCreateView to onDestroyView.
     */
    private val notificationBinding
        get() = binding!!


    private lateinit var notificationsAdapter: NotificationSettingsGroupAdapter

    lateinit var viewModel: NotificationSettingsViewModel

    private fun observeAccessibilityLiveData() {
        viewModel.accessibilityLiveData.observe(viewLifecycleOwner) { talkBack ->
            when (talkBack) {
                is NotificationSettingsViewModel.TalkBack.EmptyStateLayout -> {
                    notificationBinding.emptyStateLayout.apply {
                        // Focus is moved to the empty-state layout before the announcement, so
                        // TalkBack reads the message in that context.
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        announceForAccessibility(getString(talkBack.contentDescription))
                    }
                }
            }
        }
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(viewLifecycleOwner) { display ->
            when (display) {
                is Display.SwipeRefreshLayout -> notificationBinding.swipeRefreshLayout.isRefreshing = display.isRefreshing
                is Display.EmptyState.Error -> {
                    // A null content skips both the error layout and the analytics event.
                    val errorContent = display.errorTextContent ?: return@observe
                    // The converted value is used as a string resource id, both for the layout and
                    // for the analytics text.
                    val content = errorContent.toInt()
                    notificationBinding.emptyStateLayout.showError(display.errorImageDrawable, display.errorTextTitle, content)
                    // Analytics records each load outcome. An error is recorded as "failure" with
                    // its text, content as "success" with empty text, and no data as "success"
                    // with the description. Loading sends nothing.
                    analyticsPlatformAdapter.notificationSettingsLoaded("failure", getString(content))
                }
                is Display.EmptyState.ShowContent -> {
                    notificationBinding.emptyStateLayout.showContent()
                    analyticsPlatformAdapter.notificationSettingsLoaded("success", "")
                }
                is Display.EmptyState.Loading -> notificationBinding.emptyStateLayout.showLoading(display.drawable, display.title)
                is Display.EmptyState.ShowNoData -> {
                    notificationBinding.emptyStateLayout.showEmpty(display.drawable, display.descriptionText)
                    analyticsPlatformAdapter.notificationSettingsLoaded("success", getString(display.descriptionText))
                }
                else -> Timber.d("UnImplemented else block: NotificationSettings displayLiveData")
            }
        }
    }

    private fun observeErrorLiveData() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error -> error?.let { handleError(it) } }
    }

    private fun observeNotificationLiveData() {
        viewModel.notificationSettingsLiveData.observe(viewLifecycleOwner) {
            notificationsAdapter.setNotificationSettings(it)
        }
    }

    private fun observerLiveData() {
        observeDisplayLiveData()
        observeErrorLiveData()
        observeNotificationLiveData()
        observeAccessibilityLiveData()
    }

    override fun connectionErrorDialog(
        titleId: Int,
        cancelable: Boolean,
        messageId: Int,
        hasNegative: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
    ) {
       // All dialog parameters are ignored, and the connection error is handed to the view model
       // instead of showing a dialog.
       viewModel.onConnectionError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return notificationBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onOffline() {
        super.onOffline()
        handleError(BMError(107))
    }

    override fun onOnline() {
        super.onOnline()
        viewModel.loadNotificationSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appComponent = CustomerMobileApp.appComponent

        val notificationSettingsViewModel = appComponent.notificationSettingsViewModel
        // The factory can only return the single instance taken from appComponent. A request for
        // any other class throws. ViewModelProvider caches the result in this fragment's store, so
        // later view recreations reuse it without calling the factory.
        val factory = fun(modelClass: KClass<NotificationSettingsViewModel>): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    if (aClass == modelClass.java) return notificationSettingsViewModel as T
                    throw IllegalArgumentException("Unexpected argument: $aClass")
                }
            }
        }

        viewModel = ViewModelProvider(
            this,
            factory(NotificationSettingsViewModel::class)
        )[NotificationSettingsViewModel::class.java]

        // Observers are registered before the adapter is assigned. This is safe because the view
        // lifecycle is not yet started here, so LiveData delivers nothing until onViewCreated has
        // finished and notificationsAdapter is initialised.
        observerLiveData()
        // Each toggle forwards the settings type and its new enabled state straight to the view
        // model.
        val groupAdapter = NotificationSettingsGroupAdapter { notificationSettingsTypes, enable ->
            viewModel.updateNotificationPermissions(notificationSettingsTypes, enable)
        }
        notificationBinding.notificationRecyclerView.adapter = groupAdapter
        notificationsAdapter = groupAdapter
        notificationBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadNotificationSettings()
        }
    }

    override fun setUpColors() {
        super.setUpColors()
        val conf = getConfHelper()
        // The four configured theme colours become the refresh spinner's colour cycle. Because
        // this reads notificationBinding, it needs the view to exist.
        notificationBinding.swipeRefreshLayout.setColorSchemeColors(
            conf.accentThemeBacgroundColor,
            conf.headerThemeAccentColor,
            conf.backgroundThemeBackgroundColor,
            conf.dataThemeAccentColor
        )
    }
}
