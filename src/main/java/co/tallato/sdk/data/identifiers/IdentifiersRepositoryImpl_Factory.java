/*
 * Supplies IdentifiersRepositoryImpl instances to the dependency graph, each built around the
 * IdentifiersLocalEntityStoreImpl taken from the held provider.
 */
package co.tallato.sdk.data.identifiers;

import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifiersRepositoryImpl_Factory implements Factory<IdentifiersRepositoryImpl> {
  private final Provider<IdentifiersLocalEntityStoreImpl> localEntityStoreProvider;

  public IdentifiersRepositoryImpl_Factory(
      Provider<IdentifiersLocalEntityStoreImpl> localEntityStoreProvider) {
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public IdentifiersRepositoryImpl get() {
    // Builds a new repository on every call and reads the store provider each time. One shared
    // repository results only when the caller wraps this factory, as DaggerSdkComponent does with
    // DoubleCheck.
    return new IdentifiersRepositoryImpl(localEntityStoreProvider.get());
  }

  public static IdentifiersRepositoryImpl_Factory create(
      Provider<IdentifiersLocalEntityStoreImpl> localEntityStoreProvider) {
    return new IdentifiersRepositoryImpl_Factory(localEntityStoreProvider);
  }
}
