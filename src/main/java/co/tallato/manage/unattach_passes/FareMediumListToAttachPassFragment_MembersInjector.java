/*
 * Sets the analyticsPlatformAdapter field of an existing FareMediumListToAttachPassFragment.
 * injectMembers takes a value from the provider passed to the constructor and hands it to the
 * static setter, which callers can also use with a value they hold.
 */
package co.tallato.manage.unattach_passes;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareMediumListToAttachPassFragment_MembersInjector implements MembersInjector<FareMediumListToAttachPassFragment> {
  @Override
  public void injectMembers(FareMediumListToAttachPassFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(FareMediumListToAttachPassFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Direct assignment means the fragment's field cannot be private.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public FareMediumListToAttachPassFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }
}
