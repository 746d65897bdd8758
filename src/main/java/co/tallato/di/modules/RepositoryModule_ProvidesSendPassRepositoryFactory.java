/*
 * Creates SendPassRepository values by running each SendPassRepositoryImpl from the provider
 * through RepositoryModule.providesSendPassRepository and checking the outcome for null.
 */
package co.tallato.di.modules;

import co.tallato.data.send_ticket.SendPassRepositoryImpl;
import co.tallato.domain.repository.SendPassRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SendPassRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesSendPassRepositoryFactory implements Factory<SendPassRepository> {
  private final RepositoryModule module;

  private final Provider<SendPassRepositoryImpl> provider;

  /**
   * Keeps references only. Construction has no side effects and defers every lookup to get.
   */
  public RepositoryModule_ProvidesSendPassRepositoryFactory(RepositoryModule module, Provider<SendPassRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider lookup, module call and null check repeat on every call. Any reuse of instances
   * comes from the provider or the module, not from here.
   */
  @Override
  public SendPassRepository get() {
    return Preconditions.checkNotNull(module.providesSendPassRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesSendPassRepositoryFactory create(RepositoryModule module, Provider<SendPassRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesSendPassRepositoryFactory(module, provider);
  }
}
