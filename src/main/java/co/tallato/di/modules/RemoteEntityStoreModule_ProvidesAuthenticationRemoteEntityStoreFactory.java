/*
 * Supplies an AuthenticationRemoteEntityStore by taking an AuthenticationRemoteEntityStoreImpl
 * from the provider and passing it to
 * RemoteEntityStoreModule.providesAuthenticationRemoteEntityStore. The factory keeps only its two
 * final references and no result, so each get call repeats the provider lookup and the module
 * call.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding AuthenticationRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory implements Factory<AuthenticationRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<AuthenticationRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<AuthenticationRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthenticationRemoteEntityStore get() {
    // A null from the module method is never passed on, because checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesAuthenticationRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor with the same arguments.
   */
  public static RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<AuthenticationRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory(module, provider);
  }
}
