/*
 * Supplies an IdentifiersLocalEntityStore to the dependency graph. It asks a Provider for an
 * IdentifiersLocalEntityStoreImpl and hands that to the module's
 * providesIdentifiersLocalEntityStore method. The implementation is fetched only when get() runs,
 * not at construction, so building the factory resolves nothing. Both get() and the static proxy
 * method reject a null result from the module with a NullPointerException carrying the fixed
 * message.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStore;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesIdentifiersLocalEntityStoreFactory implements Factory<IdentifiersLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Source of the concrete store; it is queried on each get() call.
   */
  private final Provider<IdentifiersLocalEntityStoreImpl> identifierLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesIdentifiersLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<IdentifiersLocalEntityStoreImpl> identifierLocalEntityStoreProvider) {
    this.module = module;
    this.identifierLocalEntityStoreProvider = identifierLocalEntityStoreProvider;
  }

  @Override
  public IdentifiersLocalEntityStore get() {
    return Preconditions.checkNotNull(
        module.providesIdentifiersLocalEntityStore(identifierLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesIdentifiersLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<IdentifiersLocalEntityStoreImpl> identifierLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesIdentifiersLocalEntityStoreFactory(module, identifierLocalEntityStoreProvider);
  }

  /**
   * Applies the same null check as get(), for callers that already hold the module and an
   * implementation and so skip the provider.
   */
  public static IdentifiersLocalEntityStore proxyProvidesIdentifiersLocalEntityStore(
      LocalEntityStoreModule instance,
      IdentifiersLocalEntityStoreImpl identifierLocalEntityStore) {
    return Preconditions.checkNotNull(
        instance.providesIdentifiersLocalEntityStore(identifierLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
