/*
 * Shows the notification list and a sign-in prompt, driven entirely by NotificationViewModel. User
 * actions (swipe refresh, item click, sign-in click, connectivity changes, connection errors) are
 * forwarded to the view model. Its LiveData streams for display, navigation, errors, visibility,
 * accessibility and the list itself are rendered back onto the binding. The view model and all
 * observers are set up in onViewCreated, so onOnline, onOffline and connectionErrorDialog need
 * that to have run first, because viewModel is lateinit. The binding lives only between
 * onCreateView and onDestroyView.
 */
package co.tallato.appnotification

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentNotificationBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Navigate
import co.tallato.domain.model.notification.Notification

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import timber.log.Timber

class NotificationFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    private var binding: FragmentNotificationBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, because
     * binding is cleared there.
     */
    private val mBinding get() = binding!!
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onOffline() {
        viewModel.setOnline(false)
    }

    override fun onOnline() {
        viewModel.setOnline(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    lateinit var viewModel: NotificationViewModel
    private lateinit var notificationsAdapter: NotificationsAdapter

    override fun setUpColors() {
        // Inside apply, unqualified colour names resolve to confHelper, the same object named
        // explicitly in the swipe colour call.
        confHelper.apply {
            mBinding.swipeRefreshLayout.setColorSchemeColors(
                    confHelper.accentThemeBacgroundColor,
                    confHelper.headerThemeAccentColor,
                    confHelper.backgroundThemeBackgroundColor,
                    confHelper.dataThemeAccentColor
            )
            mBinding.swipeRefreshLayout.setBackgroundColor(collectionThemeBackgroundColor)
            mBinding.subscribedTextView.setTextColor(accentThemeSecondaryTextColor)
            mBinding.subscribedLayout.setBackgroundColor(accentThemeAccentColor)
            mBinding.layoutSignIn.signInButton.setTextColor(backgroundThemeSecondaryTextColor)
            mBinding.layoutSignIn.signInButton.backgroundTintList = ColorStateList.valueOf(backgroundThemeAccentColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val origin = arguments?.getString("origin")

        // The instance comes from the app component. The factory returns it only for
        // NotificationViewModel and throws for any other class, and ViewModelProvider calls the
        // factory only when its store holds no model yet.
        val notificationViewModel = CustomerMobileApp.appComponent.notificationViewModel
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == NotificationViewModel::class.java)
                    return notificationViewModel as T
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
        viewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java).also {
            // Registers the view model on the fragment lifecycle, so the view model also receives
            // the fragment's lifecycle events.
            lifecycle.addObserver(it)
        }
        // The origin comes from the "origin" argument and may be null when the argument is absent.
        viewModel.setOrigin(origin)
        // Observers are registered before notificationsAdapter is assigned. This is safe because
        // LiveData delivers values only once the view lifecycle reaches STARTED, which happens
        // after onViewCreated returns.
        observerLiveData()
        // The second click argument is ignored, and only the notification is passed on.
        notificationsAdapter = NotificationsAdapter { notification, _ ->
            viewModel.onNotificationClick(notification)
        }
        mBinding.notificationRecyclerView.adapter = notificationsAdapter
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
        mBinding.layoutSignIn.signInButton.setOnClickListener {
            viewModel.onSignInClick()
        }
        analyticsPlatformAdapter.notificationScreenDisplayed()
    }

    /**
     * All parameters are ignored. Instead of showing a dialog, the error is handed to the view
     * model to handle.
     */
    override fun connectionErrorDialog(
            code: Int,
            cancellable: Boolean,
            titleText: Int,
            canShowDetailMessage: Boolean,
            positiveAction: () -> Unit,
            negativeAction: () -> Unit
    ) {
        viewModel.onConnectionError()
    }

    private fun observerLiveData() {
        // Registers every observer in a fixed sequence on the view lifecycle, so each one is
        // detached automatically when the view is destroyed.
        observeDisplayLiveData()
        observeNavigationLiveData()
        observeErrorLiveData()
        observeVisibilityLiveData()
        observeAccessibilityLiveData()
        observeNotificationLiveData()
    }

    private fun observeNotificationLiveData() {
        val notificationObserver = Observer<List<Notification>?> {
            // The list may be null and is passed to the adapter as is.
            notificationsAdapter.setNotifications(it)
        }
        viewModel.notificationLiveData.observe(viewLifecycleOwner, notificationObserver)
    }


    private fun observeAccessibilityLiveData() {
        val accessibilityObserver = Observer<NotificationViewModel.TalkBack> {
            when (it) {
                is NotificationViewModel.TalkBack.LoginLayout -> {
                    // Sends accessibility event 8 to the login layout, then announces the string
                    // resource carried by the event.
                    mBinding.layoutSignIn.loginLayout.sendAccessibilityEvent(8)
                    mBinding.layoutSignIn.loginLayout.announceForAccessibility(getString(it.contentDescription))
                }
            }

        }
        viewModel.accessibilityLiveData.observe(viewLifecycleOwner, accessibilityObserver)
    }
    private fun observeVisibilityLiveData() {
        val visibilityObserver = Observer<NotificationViewModel.VisibilityState> {
            when (it) {
                is NotificationViewModel.VisibilityState.LoginLayout -> mBinding.layoutSignIn.loginLayout.visibility = it.value
                is NotificationViewModel.VisibilityState.SignInButton -> mBinding.layoutSignIn.signInButton.visibility = it.value
                is NotificationViewModel.VisibilityState.SubscribedLayout -> mBinding.subscribedLayout.visibility = it.value
            }
        }
        viewModel.visibilityStateLiveData.observe(viewLifecycleOwner, visibilityObserver)
    }

    private fun observeErrorLiveData() {
        val errorObserver = Observer<BMError?> {
            // Null errors are skipped, so clearing the error LiveData triggers no handling.
            it?.let {
                handleError(it)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
    }

    private fun observeNavigationLiveData() {
        val navigationObserver = Observer<Navigate> {
            when (it) {
                is Navigate.FinishActivity -> activity?.finish()
                is Navigate.StartActivity -> startActivity(it.intent)
                is Navigate.StartActivityForResult -> activity?.startActivityForResult(it.intent, it.requestCode)
                is Navigate.AddFragment -> fragmentManager?.let { manager ->
                    manager.beginTransaction()
                            .hide(this)
                            .add(it.containerId, it.fragment, "")
                            .addToBackStack("")
                            .commit()
                }
                else -> Timber.d("UnImplemented else block: observeNavigation else")
            }
        }
        viewModel.navigationLiveData.observe(viewLifecycleOwner, navigationObserver)
    }


    private fun observeDisplayLiveData() {
        val displayObserver = Observer<Display> {
            when (it) {
                is Display.SwipeRefreshLayout -> mBinding.swipeRefreshLayout.isRefreshing = it.isRefreshing
                is Display.EmptyState.Error -> it.errorTextContent?.toInt()?.let { textContent ->
                    mBinding.emptyStateLayout.showError(it.errorImageDrawable, it.errorTextTitle, textContent)
                }
                is Display.EmptyState.ShowContent -> mBinding.emptyStateLayout.showContent()
                is Display.EmptyState.Loading -> mBinding.emptyStateLayout.showLoading(it.drawable, it.title)
                is Display.SnackBar -> Snackbar.make(mBinding.layoutSignIn.signInButton, it.message, it.length).show()
                else -> Timber.d("UnImplemented else block: Notification displayLiveData")
            }
        }
        viewModel.displayLiveData.observe(viewLifecycleOwner, displayObserver)
    }
}
