/*
 * Sets the confHelper field of an existing NotificationSettingsItemAdapter. injectMembers resolves
 * the provider stored at construction and hands the value to the static setter, which can also be
 * used on its own with a caller's value.
 */
package co.tallato.notification_settings;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsItemAdapter_MembersInjector implements MembersInjector<NotificationSettingsItemAdapter> {
  @Override
  public void injectMembers(NotificationSettingsItemAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(NotificationSettingsItemAdapter instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  private final Provider<ConfHelper> confHelperProvider;

  public NotificationSettingsItemAdapter_MembersInjector(
      Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }
}
