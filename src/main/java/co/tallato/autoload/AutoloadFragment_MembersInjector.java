/*
 * Supplies an AutoloadFragment with its analytics adapter: injectMembers takes a fresh value from
 * the provider on each call and hands it to the static setter, which writes the fragment's field
 * directly.
 */
package co.tallato.autoload;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoloadFragment_MembersInjector implements MembersInjector<AutoloadFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AutoloadFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(AutoloadFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static so the adapter can be set without a provider.
   */
  public static void injectAnalyticsPlatformAdapter(AutoloadFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
