/*
 * Supplies IdentifiersLocalEntityStoreImpl instances by pairing the IdentifiersDaoImpl from one
 * provider with an application Context from another. It sits between the DAO factory and
 * IdentifiersRepositoryImpl_Factory in the identifiers chain that DaggerSdkComponent wires.
 */
package co.tallato.sdk.data.identifiers.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifiersLocalEntityStoreImpl_Factory
    implements Factory<IdentifiersLocalEntityStoreImpl> {
  private final Provider<IdentifiersDaoImpl> daoProvider;

  private final Provider<Context> appContextProvider;

  public IdentifiersLocalEntityStoreImpl_Factory(
      Provider<IdentifiersDaoImpl> daoProvider, Provider<Context> appContextProvider) {
    this.daoProvider = daoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public IdentifiersLocalEntityStoreImpl get() {
    // Each call builds a new store from whatever the two providers return at that moment.
    // DaggerSdkComponent wraps the inputs and this factory in DoubleCheck, so it yields one store
    // per component.
    return new IdentifiersLocalEntityStoreImpl(daoProvider.get(), appContextProvider.get());
  }

  public static IdentifiersLocalEntityStoreImpl_Factory create(
      Provider<IdentifiersDaoImpl> daoProvider, Provider<Context> appContextProvider) {
    return new IdentifiersLocalEntityStoreImpl_Factory(daoProvider, appContextProvider);
  }
}
