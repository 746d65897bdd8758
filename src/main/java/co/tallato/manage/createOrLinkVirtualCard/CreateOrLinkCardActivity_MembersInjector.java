/*
 * Injects an AnalyticsPlatformAdapter into a CreateOrLinkCardActivity field. injectMembers fetches
 * a value from the provider on each call and passes it to the static setter.
 */
package co.tallato.manage.createOrLinkVirtualCard;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrLinkCardActivity_MembersInjector implements MembersInjector<CreateOrLinkCardActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public CreateOrLinkCardActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(CreateOrLinkCardActivity instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value; being static, it lets a caller
   * inject an adapter it already holds.
   */
  public static void injectAnalyticsPlatformAdapter(CreateOrLinkCardActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
