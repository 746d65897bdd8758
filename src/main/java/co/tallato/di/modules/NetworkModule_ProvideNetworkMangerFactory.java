/*
 * Supplies a NetworkManager by passing the Application from the stored provider to the module's
 * provideNetworkManger. create() and the constructor both just record the module and that
 * provider; the work happens in get().
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkMangerFactory implements Factory<NetworkManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideNetworkMangerFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call looks up the Application and calls the module again, so no NetworkManager is reused
   * by this class. If the module returns null, checkNotNull throws a NullPointerException with the
   * message below.
   */
  @Override
  public NetworkManager get() {
    return Preconditions.checkNotNull(module.provideNetworkManger(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNetworkMangerFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideNetworkMangerFactory(module, applicationProvider);
  }
}
