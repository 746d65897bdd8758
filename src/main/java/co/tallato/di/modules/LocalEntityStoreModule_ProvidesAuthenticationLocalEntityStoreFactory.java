/*
 * Supplies an AuthenticationLocalEntityStore by asking the provider for an implementation instance
 * and passing it to the module's provides method. Nothing is cached here, so every get call
 * repeats both steps, and any sharing of instances depends on the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding AuthenticationLocalEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory implements Factory<AuthenticationLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<AuthenticationLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<AuthenticationLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthenticationLocalEntityStore get() {
    // The provider runs first because its result is the argument. If the module returns null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesAuthenticationLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<AuthenticationLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory(module, provider);
  }
}
