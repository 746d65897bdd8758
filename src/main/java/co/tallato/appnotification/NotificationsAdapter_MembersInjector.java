package co.tallato.appnotification;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

/**
 * Writes the config helper into the adapter's field; nothing here checks for null.
 */
public final class NotificationsAdapter_MembersInjector implements MembersInjector<NotificationsAdapter> {

  public static void injectConfHelper(NotificationsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
