/*
 * Creates AvailablePassesViewModel instances, passing a ConfHelper taken from its provider on each
 * get. The constructor receives only ConfHelper, and the use-case fields are written by
 * AvailablePassesViewModel_MembersInjector.
 */
package co.tallato.manage.available_passes;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailablePassesViewModel_Factory implements Factory<AvailablePassesViewModel> {
  private final Provider<ConfHelper> confHelperProvider;

  public AvailablePassesViewModel_Factory(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public AvailablePassesViewModel get() {
    return newAvailablePassesViewModel(confHelperProvider.get());
  }

  public static AvailablePassesViewModel newAvailablePassesViewModel(ConfHelper confHelper) {
    return new AvailablePassesViewModel(confHelper);
  }
}
