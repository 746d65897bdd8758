package co.tallato.select_agency;

import co.tallato.helpers.SharedPrefHelper;

import dagger.MembersInjector;

public final class SelectAgencyFragment_MembersInjector implements MembersInjector<SelectAgencyFragment> {
  /**
   * Writes the field directly, so sharedPrefHelper on the fragment must not be private.
   */
  public static void injectSharedPrefHelper(final SelectAgencyFragment instance,
      final SharedPrefHelper sharedPrefHelper) {
    instance.sharedPrefHelper = sharedPrefHelper;
  }
}
