/*
 * Sets the SessionService field of a BMSessionManager for Dagger: injectMembers pulls one
 * SessionService from the provider given at creation and hands it to the static setter, which
 * callers can also use directly with a service of their own.
 */
package co.tallato.sdk.session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMSessionManager_MembersInjector implements MembersInjector<BMSessionManager> {
  private final Provider<SessionService> sdkServiceProvider;

  public BMSessionManager_MembersInjector(final Provider<SessionService> sdkServiceProvider) {
    this.sdkServiceProvider = sdkServiceProvider;
  }

  public static MembersInjector<BMSessionManager> create(final Provider<SessionService> sdkServiceProvider) {
    return new BMSessionManager_MembersInjector(sdkServiceProvider);
  }

  public static void injectSdkService(final BMSessionManager instance,
     final SessionService sdkService) {
    instance.sdkService = sdkService;
  }

  @Override
  public void injectMembers(final BMSessionManager instance) {
    injectSdkService(instance, this.sdkServiceProvider.get());
  }
}
