/*
 * Sets the analyticsPlatformAdapter field of an existing WebViewActivity from a Dagger provider.
 * injectMembers fetches the adapter once per call and delegates to the static setter, which writes
 * the field directly and so needs it accessible from this package.
 */
package co.tallato.webview;

import javax.inject.Provider;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public WebViewActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(WebViewActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
