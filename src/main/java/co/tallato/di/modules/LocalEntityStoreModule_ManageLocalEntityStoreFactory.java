/*
 * Binds the ManageLocalEntityStore interface by taking a ManageLocalEntityStoreImpl from its
 * provider and passing it to LocalEntityStoreModule.manageLocalEntityStore. Consumers that ask for
 * the interface therefore get whatever the module returns for that implementation. The factory
 * stores no result, so each get call repeats the provider lookup.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ManageLocalEntityStoreFactory
    implements Factory<ManageLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<ManageLocalEntityStoreImpl> localEntityStoreProvider;

  public LocalEntityStoreModule_ManageLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<ManageLocalEntityStoreImpl> localEntityStoreProvider) {
    this.module = module;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public ManageLocalEntityStore get() {
    // The implementation is resolved first. A null return from the module method becomes
    // NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.manageLocalEntityStore(localEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ManageLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<ManageLocalEntityStoreImpl> localEntityStoreProvider) {
    return new LocalEntityStoreModule_ManageLocalEntityStoreFactory(
        module, localEntityStoreProvider);
  }
}
