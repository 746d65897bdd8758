/*
 * Answers requests for NewFiltersLocalEntityStore by taking a NewFiltersLocalEntityStoreImpl from
 * localEntityStoreProvider and giving it to
 * LocalEntityStoreModule.providersNewFiltersLocalEntityStore. Its two fields are fixed at
 * construction, create wraps the same constructor, and each get call repeats the lookup and the
 * module call.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory
    implements Factory<NewFiltersLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<NewFiltersLocalEntityStoreImpl> localEntityStoreProvider;

  public LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<NewFiltersLocalEntityStoreImpl> localEntityStoreProvider) {
    this.module = module;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public NewFiltersLocalEntityStore get() {
    // The implementation lookup precedes the module call. A null return throws
    // NullPointerException with this message, so consumers never see null.
    return Preconditions.checkNotNull(
        module.providersNewFiltersLocalEntityStore(localEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<NewFiltersLocalEntityStoreImpl> localEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory(
        module, localEntityStoreProvider);
  }
}
