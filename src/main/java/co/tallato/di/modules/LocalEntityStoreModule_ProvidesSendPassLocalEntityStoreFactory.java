/*
 * Builds a SendPassLocalEntityStore by passing a SendPassLocalEntityStoreImpl from the provider to
 * the module's providesSendPassLocalEntityStore. The factory keeps only its final module and
 * provider, so each get call fetches again and passes the result through the module again.
 */
package co.tallato.di.modules;

import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SendPassLocalEntityStore through the module's provides method, fed by the
 * implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory implements Factory<SendPassLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<SendPassLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<SendPassLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SendPassLocalEntityStore get() {
    // The provider is called first because its value is the argument. A null module result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providesSendPassLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<SendPassLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory(module, provider);
  }
}
