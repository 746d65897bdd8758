package co.tallato.domain.model.notificationSettings

/** API Body model for Response of Notification Settings */
data class NotificationSettingsResponse(
        val notificationSettings: List<NotificationSettings>? = ArrayList()
)
