/*
 * Fills the analyticsPlatformAdapter field of any BaseActivity, taking a new value from the
 * provider on each injectMembers call.
 */
package co.tallato.base;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BaseActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  // Wraps the provider without resolving it; nothing is read from it until injectMembers.
  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BaseActivity_MembersInjector(analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  // Static, so a caller that already holds an adapter can set the field without a provider;
  // because the field is public, this class can write it directly.
  public static void injectAnalyticsPlatformAdapter(BaseActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
