/*
 * Injects a ConfHelper into a NotificationsAdapter. The Provider is stored once, and each
 * injectMembers call takes a value from it and assigns it through the static setter.
 */
package co.tallato.appnotification;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsAdapter_MembersInjector implements MembersInjector<NotificationsAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public NotificationsAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(NotificationsAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * The adapter's confHelper field must be visible within the package for this assignment to
   * compile.
   */
  public static void injectConfHelper(NotificationsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
