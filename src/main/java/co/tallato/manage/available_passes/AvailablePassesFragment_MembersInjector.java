/*
 * Injects an AnalyticsPlatformAdapter into an AvailablePassesFragment. injectMembers takes a value
 * from the provider on each call and hands it to the static setter, which writes the field
 * directly.
 */
package co.tallato.manage.available_passes;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailablePassesFragment_MembersInjector implements MembersInjector<AvailablePassesFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AvailablePassesFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(AvailablePassesFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static so a caller can set the field from an adapter it already holds, without a provider; it
   * replaces any earlier value.
   */
  public static void injectAnalyticsPlatformAdapter(AvailablePassesFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
