/*
 * Shows one notification that arrives through fragment arguments and reports its display to
 * analytics. If the notification has a non-blank link, the link button opens it in
 * WebViewActivity, or shows a connection error dialog when offline. newInstance must be used to
 * build the fragment, since onViewCreated only reads the notification from the bundle it fills.
 * After a postDelay(200) step, an accessibility event is sent to the title view, whether or not a
 * notification was present.
 */
package co.tallato.appnotification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentNotificationDetailBinding
import co.tallato.domain.model.notification.Notification
import co.tallato.sam.R
import co.tallato.webview.WebViewActivity
import co.tallato.widgets.util.postDelay

import javax.inject.Inject

class NotificationDetailFragmentNew : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    private lateinit var binding: FragmentNotificationDetailBinding
    private var notification: Notification? = null

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the notification from the key written by newInstance. If it is absent, nothing is
        // bound, no analytics fire and only the delayed accessibility step runs.
        notification = arguments?.getParcelable(NOTIFICATION)
        if (notification != null) {
            binding.notification = notification
            analyticsPlatformAdapter.notificationDetailsScreenDisplayed(notification?.title, notification?.senderUuid)
            if (notification?.link != null) {
                // The trim predicate strips spaces and control characters, so a link such as "  "
                // counts as empty and no click listener is attached.
                if (notification?.link?.trim { it <= ' ' }?.isNotEmpty() == true) {
                    binding.linkButton?.setOnClickListener {
                        analyticsPlatformAdapter.notificationMoreInfoSelected(notification?.title, notification?.senderUuid)
                        // Connectivity is checked on each click, not when the listener is set up,
                        // so the button reacts to the network state at the moment it is tapped.
                        when {
                            isOnline() -> {
                                val intent = Intent(context, WebViewActivity::class.java)
                                // The link is passed unchanged, not trimmed, together with the
                                // screen title and two boolean flags for the web view.
                                intent.putExtra("url", notification?.link)
                                intent.putExtra("title", getString(R.string.screen_title_notification))
                                intent.putExtra("pdfsupport", true)
                                intent.putExtra("notification", true)
                                startActivity(intent)
                            }
                            else -> connectionErrorDialog()
                        }
                    }
                }
            }
        }
        postDelay(200) {
            binding.titleTextView.sendAccessibilityEvent(8)
        }
    }

    companion object {
        val NOTIFICATION: String = "NOTIFICATION"
        /**
         * Wraps the notification in a Bundle under NOTIFICATION, which onViewCreated reads back
         * with getParcelable.
         */
        fun newInstance(notification: Notification): NotificationDetailFragmentNew {
            return NotificationDetailFragmentNew().apply {
                arguments = Bundle().apply { putParcelable(NOTIFICATION, notification) }
            }
        }
    }
}
