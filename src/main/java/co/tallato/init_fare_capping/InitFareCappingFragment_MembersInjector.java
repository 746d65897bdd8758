/*
 * Sets the analytics adapter on an InitFareCappingFragment after the fragment is constructed. On
 * every call, injectMembers takes one AnalyticsPlatformAdapter from the stored provider and passes
 * it to the static setter, which assigns the fragment's field directly.
 */
package co.tallato.init_fare_capping;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitFareCappingFragment_MembersInjector implements MembersInjector<InitFareCappingFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public InitFareCappingFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(InitFareCappingFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(InitFareCappingFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
