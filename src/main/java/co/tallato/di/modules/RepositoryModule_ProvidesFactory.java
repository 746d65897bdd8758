/*
 * Supplies SubscriptionsRepository through RepositoryModule.provides, which takes the
 * SubscriptionsRepositoryImpl obtained from the provider; the result is returned only if it is
 * non-null.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl;
import co.tallato.domain.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SubscriptionsRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesFactory implements Factory<SubscriptionsRepository> {
  private final RepositoryModule module;

  /**
   * Source of the implementation handed to module.provides; it is called again on every get.
   */
  private final Provider<SubscriptionsRepositoryImpl> provider;

  public RepositoryModule_ProvidesFactory(RepositoryModule module, Provider<SubscriptionsRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from module.provides is turned into a NullPointerException by checkNotNull rather than
   * returned, and each call repeats the lookup.
   */
  @Override
  public SubscriptionsRepository get() {
    return Preconditions.checkNotNull(module.provides(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesFactory create(RepositoryModule module, Provider<SubscriptionsRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesFactory(module, provider);
  }
}
