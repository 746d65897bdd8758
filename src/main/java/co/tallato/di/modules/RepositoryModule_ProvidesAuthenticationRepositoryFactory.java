/*
 * Supplies AuthenticationRepository to the object graph. It pulls an AuthenticationRepositoryImpl
 * from the provider, passes it to RepositoryModule.providesAuthenticationRepository, and returns
 * what the module gives back.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding AuthenticationRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;

  private final Provider<AuthenticationRepositoryImpl> provider;

  public RepositoryModule_ProvidesAuthenticationRepositoryFactory(RepositoryModule module, Provider<AuthenticationRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached, so every call asks the provider again and reruns the module method. A null
   * from the module makes checkNotNull throw NullPointerException carrying the message below.
   */
  @Override
  public AuthenticationRepository get() {
    return Preconditions.checkNotNull(module.providesAuthenticationRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, exposed as a static entry point.
   */
  public static RepositoryModule_ProvidesAuthenticationRepositoryFactory create(RepositoryModule module, Provider<AuthenticationRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesAuthenticationRepositoryFactory(module, provider);
  }
}
