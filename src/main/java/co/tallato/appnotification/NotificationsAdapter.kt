/*
 * Displays a list of notifications in a RecyclerView, tinting each row by its read state with
 * theme colors from the injected ConfHelper. The owner supplies the whole list through
 * setNotifications, which replaces the backing list and redraws every row. Each bound row passes
 * its notification and title view to the onClick callback given at construction.
 */
package co.tallato.appnotification

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.notification.Notification
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import javax.inject.Inject

class NotificationsAdapter(
    private val onClick: (Notification, View) -> Unit
) : RecyclerView.Adapter<NotificationsViewHolder>() {

    private val notifications: MutableList<Notification> = mutableListOf()

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        // Injection runs in the constructor, so confHelper is set before any row is bound.
        CustomerMobileApp.component.inject(this)
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = notifications.size

    /**
     * The id comes from the hash of the notification's id, not its position, so an item keeps its
     * id when the list is reordered between full refreshes.
     */
    override fun getItemId(position: Int): Long = notifications[position].id.hashCode().toLong()

    @SuppressLint("NotifyDataSetChanged")
    fun setNotifications(notifications: List<Notification>?) {
        // A null list is ignored and the current rows stay; an empty list clears them.
        if (notifications != null) {
            this.notifications.clear()
            this.notifications.addAll(notifications)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val notification = notifications[position]
        with(holder) {
            // Unread rows get the plain theme background. Read rows get the accent color at alpha
            // 10 out of 255, which gives a faint tint.
            val backgroundCol = if (!notification.read) confHelper.dataThemeBackgroundColor else
                ColorUtils.setAlphaComponent(confHelper.dataThemeAccentColor, 10)
            linearLayoutNotificationItem.setBackgroundColor(backgroundCol)
            notificationTitle.text = notification.title
            notificationTitle.setTextColor(confHelper.dataThemePrimaryTextColor)
            // A null or empty teaser hides the view, so no blank line is left under the title.
            notificationTeaser.visibility = if (notification.teaser.isNullOrEmpty()) View.GONE else View.VISIBLE
            notificationTeaser.text = notification.teaser
            notificationTeaser.setTextColor(confHelper.dataThemePrimaryTextColor)
            // A click tints the row as read right away, before the callback runs. It does not
            // change the notification's read flag, so the next bind recomputes the color from the
            // data.
            itemView.setOnClickListener {
                linearLayoutNotificationItem.setBackgroundColor(ColorUtils.setAlphaComponent(
                    confHelper.dataThemeAccentColor,
                    10
                ))
                onClick.invoke(notification, notificationTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false)
        return NotificationsViewHolder(view)
    }
}
