/*
 * Fills an ActivateFareFragment's sharedPrefHelper and eventBus fields from two providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which assigns the field directly. The fields must therefore be visible from this package. The
 * setters can also be called on their own to set a single field, for example with a replacement
 * object, without touching the providers.
 */
package co.tallato.activate_fare;

import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.SharedPrefHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateFareFragment_MembersInjector implements MembersInjector<ActivateFareFragment> {
  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public ActivateFareFragment_MembersInjector(Provider<SharedPrefHelper> sharedPrefHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ActivateFareFragment> create(
      Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<RxEventBus> eventBusProvider) {
    return new ActivateFareFragment_MembersInjector(sharedPrefHelperProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ActivateFareFragment instance) {
    // sharedPrefHelper is set before eventBus, and each provider is queried exactly once per call.
    injectSharedPrefHelper(instance, sharedPrefHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectSharedPrefHelper(ActivateFareFragment instance,
      SharedPrefHelper sharedPrefHelper) {
    instance.sharedPrefHelper = sharedPrefHelper;
  }

  public static void injectEventBus(ActivateFareFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
