package co.tallato.authentication.signin;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  public static void injectAnalyticsPlatformAdapter(SignInFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Direct field write into the fragment; the field must remain non-private.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
