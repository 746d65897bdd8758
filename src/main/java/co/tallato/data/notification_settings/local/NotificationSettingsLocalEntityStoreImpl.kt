/*
 * Empty implementation of the notification settings local store; adds no behaviour.
 */
package co.tallato.data.notification_settings.local

class NotificationSettingsLocalEntityStoreImpl : NotificationSettingsLocalEntityStore
