/*
 * Supplies an OriginDestinationSpinnerAdapter with its ConfHelper by reading the provider once per
 * injectMembers call and assigning the result to the adapter's field through the static setter.
 */
package co.tallato.schedules;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginDestinationSpinnerAdapter_MembersInjector implements MembersInjector<OriginDestinationSpinnerAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public OriginDestinationSpinnerAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(OriginDestinationSpinnerAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(OriginDestinationSpinnerAdapter instance, ConfHelper confHelper) {
    // This is a plain assignment, so a null confHelper is stored as it is.
    instance.confHelper = confHelper;
  }
}
