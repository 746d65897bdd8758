/*
 * Injects an AnalyticsPlatformAdapter into a CreateVirtualCardFragment field. injectMembers
 * fetches a value from the provider on every call and hands it to the static setter.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateVirtualCardFragment_MembersInjector implements MembersInjector<CreateVirtualCardFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public CreateVirtualCardFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(CreateVirtualCardFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value; being static, it can be used with an
   * adapter obtained without a provider.
   */
  public static void injectAnalyticsPlatformAdapter(CreateVirtualCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
