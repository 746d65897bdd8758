/*
 * Wraps a notification list that is empty by default but may be null.
 */
package co.tallato.domain.model.notification

data class NotificationResponse(val notifications: List<Notification>? = ArrayList()) {
}
