/*
 * Sets a ReceiptFragment's analytics adapter field from a provider: injectMembers pulls one value
 * per call and the static method does the assignment.
 */
package co.tallato.receipt;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ReceiptFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(ReceiptFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // This is a direct field write, so the field must stay visible from this package; making it
    // private would stop this from compiling.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
