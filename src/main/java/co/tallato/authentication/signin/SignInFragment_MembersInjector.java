/*
 * Fills the analyticsPlatformAdapter field of a SignInFragment. injectMembers takes one adapter
 * from the provider per call and assigns it through the static setter, which writes the
 * package-visible field directly without any checks.
 */
package co.tallato.authentication.signin;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SignInFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(SignInFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
