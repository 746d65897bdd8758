/*
 * Injects an AnalyticsPlatformAdapter into a LinkExistingCardFragment field. injectMembers fetches
 * a value from the provider on each call and passes it to the static setter.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkExistingCardFragment_MembersInjector implements MembersInjector<LinkExistingCardFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public LinkExistingCardFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(LinkExistingCardFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value; being static, it lets a caller
   * inject an adapter it already holds.
   */
  public static void injectAnalyticsPlatformAdapter(LinkExistingCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
