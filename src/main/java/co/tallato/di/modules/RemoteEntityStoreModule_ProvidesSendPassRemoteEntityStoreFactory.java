/*
 * Delivers SendPassRemoteEntityStore for injection by taking a SendPassRemoteEntityStoreImpl from
 * the provider and returning what providesSendPassRemoteEntityStore makes of it, after a null
 * check.
 */
package co.tallato.di.modules;

import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SendPassRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory implements Factory<SendPassRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Asked for a value each time get() runs; whether the implementation is reused or recreated is
   * up to this provider.
   */
  private final Provider<SendPassRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<SendPassRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Never returns null: a null from the module becomes a NullPointerException.
   */
  @Override
  public SendPassRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesSendPassRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience creator taking the same arguments as the constructor.
   */
  public static RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<SendPassRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory(module, provider);
  }
}
