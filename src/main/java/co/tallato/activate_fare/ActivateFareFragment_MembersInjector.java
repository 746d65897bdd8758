package co.tallato.activate_fare;

import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.SharedPrefHelper;

import dagger.MembersInjector;

/**
 * Sets the injected fields of ActivateFareFragment directly, so those fields must stay
 * non-private.
 */
public final class ActivateFareFragment_MembersInjector implements MembersInjector<ActivateFareFragment> {
  public static void injectSharedPrefHelper(ActivateFareFragment instance,
      SharedPrefHelper sharedPrefHelper) {
    instance.sharedPrefHelper = sharedPrefHelper;
  }

  public static void injectEventBus(ActivateFareFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
