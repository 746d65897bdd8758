/*
 * Fills a SelectAgencyFragment's fields by handing the instance to the application component's
 * inject method; the static setter assigns the SharedPrefHelper field directly for callers that
 * supply one.
 */
package co.tallato.select_agency;

import co.tallato.helpers.SharedPrefHelper;

import co.tallato.CustomerMobileApp;

import dagger.MembersInjector;

public final class SelectAgencyFragment_MembersInjector implements MembersInjector<SelectAgencyFragment> {
  @Override
  public void injectMembers(SelectAgencyFragment instance) {
    CustomerMobileApp.Companion.getComponent().inject(instance);
  }

  public static void injectSharedPrefHelper(final SelectAgencyFragment instance,
      final SharedPrefHelper sharedPrefHelper) {
    instance.sharedPrefHelper = sharedPrefHelper;
  }
}
