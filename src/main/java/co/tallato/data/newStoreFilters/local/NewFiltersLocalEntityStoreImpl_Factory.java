/*
 * Dagger factory for NewFiltersLocalEntityStoreImpl, which takes no dependencies. One shared
 * INSTANCE therefore serves every create() call, while each get() still constructs a new store.
 */
package co.tallato.data.newStoreFilters.local;

import dagger.internal.Factory;

public final class NewFiltersLocalEntityStoreImpl_Factory implements Factory<NewFiltersLocalEntityStoreImpl> {
  private static final NewFiltersLocalEntityStoreImpl_Factory INSTANCE = new NewFiltersLocalEntityStoreImpl_Factory();

  @Override
  public NewFiltersLocalEntityStoreImpl get() {
    return new NewFiltersLocalEntityStoreImpl();
  }

  public static NewFiltersLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
