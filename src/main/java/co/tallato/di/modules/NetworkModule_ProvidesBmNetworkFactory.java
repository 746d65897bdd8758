/*
 * Supplies a BMNetwork by handing an Application and an API, each pulled from its own provider, to
 * the module's providesBmNetwork. The module and both providers are fixed at construction, and
 * get() combines them on every request.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBmNetworkFactory implements Factory<BMNetwork> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<API> apiProvider;

  public NetworkModule_ProvidesBmNetworkFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<API> apiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * The Application is fetched first, then the API, in Java's left-to-right argument order. This
   * class keeps no result between calls. A null from the module is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public BMNetwork get() {
    return Preconditions.checkNotNull(module.providesBmNetwork(applicationProvider.get(), apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesBmNetworkFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<API> apiProvider) {
    return new NetworkModule_ProvidesBmNetworkFactory(module, applicationProvider, apiProvider);
  }
}
