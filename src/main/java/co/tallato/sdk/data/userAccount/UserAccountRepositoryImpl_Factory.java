/*
 * Supplies UserAccountRepositoryImpl instances to the dependency graph, each built around the
 * UserAccountLocalEntityStoreImpl taken from the held provider.
 */
package co.tallato.sdk.data.userAccount;

import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountRepositoryImpl_Factory implements Factory<UserAccountRepositoryImpl> {
  private final Provider<UserAccountLocalEntityStoreImpl> localEntityStoreProvider;

  public UserAccountRepositoryImpl_Factory(
      Provider<UserAccountLocalEntityStoreImpl> localEntityStoreProvider) {
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public UserAccountRepositoryImpl get() {
    // Builds a new repository on every call and reads the store provider each time. One shared
    // repository results only when the caller wraps this factory, as DaggerSdkComponent does with
    // DoubleCheck.
    return new UserAccountRepositoryImpl(localEntityStoreProvider.get());
  }

  public static UserAccountRepositoryImpl_Factory create(
      Provider<UserAccountLocalEntityStoreImpl> localEntityStoreProvider) {
    return new UserAccountRepositoryImpl_Factory(localEntityStoreProvider);
  }
}
