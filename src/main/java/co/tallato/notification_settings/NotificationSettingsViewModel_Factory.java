/*
 * Creates NotificationSettingsViewModel through its no-argument constructor; both of its use-case
 * fields are left for NotificationSettingsViewModel_MembersInjector to assign.
 */
package co.tallato.notification_settings;

import dagger.internal.Factory;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  @Override
  public NotificationSettingsViewModel get() {
    return newNotificationSettingsViewModel();
  }

  public static NotificationSettingsViewModel newNotificationSettingsViewModel() {
    return new NotificationSettingsViewModel();
  }
}
