/*
 * Sets the analyticsPlatformAdapter field of an existing UnattachedPassListFragment. injectMembers
 * takes a value from the provider stored at construction and passes it to the static setter, which
 * can also be called with a value the caller holds.
 */
package co.tallato.manage.unattach_passes;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnattachedPassListFragment_MembersInjector implements MembersInjector<UnattachedPassListFragment> {
  @Override
  public void injectMembers(UnattachedPassListFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(UnattachedPassListFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // The assignment needs the field to be non-private.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public UnattachedPassListFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }
}
