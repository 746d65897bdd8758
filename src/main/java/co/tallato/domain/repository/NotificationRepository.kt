/*
 * Declares suspending calls to fetch notifications and mark one as read; the id may be null.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.NotificationResponse

interface NotificationRepository : Repository {

    suspend fun getNotifications() : Response<NotificationResponse>

    suspend fun markNotificationAsRead(id:String?) : Response<Boolean>
}
