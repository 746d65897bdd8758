/*
 * Marker type for the notification settings local store; adds no members.
 */
package co.tallato.data.notification_settings.local

import co.tallato.data.data_store.local.LocalEntityStore

interface NotificationSettingsLocalEntityStore : LocalEntityStore
