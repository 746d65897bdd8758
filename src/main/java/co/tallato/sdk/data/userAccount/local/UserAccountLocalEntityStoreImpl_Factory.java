/*
 * Supplies UserAccountLocalEntityStoreImpl instances by pairing the UserAccountDaoImpl from one
 * provider with an application Context from another. It sits between the DAO factory and
 * UserAccountRepositoryImpl_Factory in the user-account chain that DaggerSdkComponent wires.
 */
package co.tallato.sdk.data.userAccount.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountLocalEntityStoreImpl_Factory
    implements Factory<UserAccountLocalEntityStoreImpl> {
  private final Provider<UserAccountDaoImpl> daoProvider;

  private final Provider<Context> appContextProvider;

  public UserAccountLocalEntityStoreImpl_Factory(
      Provider<UserAccountDaoImpl> daoProvider, Provider<Context> appContextProvider) {
    this.daoProvider = daoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserAccountLocalEntityStoreImpl get() {
    // Each call builds a new store from whatever the two providers return at that moment.
    // DaggerSdkComponent wraps the inputs and this factory in DoubleCheck, so it yields one store
    // per component.
    return new UserAccountLocalEntityStoreImpl(daoProvider.get(), appContextProvider.get());
  }

  public static UserAccountLocalEntityStoreImpl_Factory create(
      Provider<UserAccountDaoImpl> daoProvider, Provider<Context> appContextProvider) {
    return new UserAccountLocalEntityStoreImpl_Factory(daoProvider, appContextProvider);
  }
}
