/*
 * Supplies UserAccountDaoImpl instances, each built from a database helper and an Android Context
 * taken from two providers held since construction.
 */
package co.tallato.sdk.data.userAccount.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountDaoImpl_Factory implements Factory<UserAccountDaoImpl> {
  private final Provider<UserAccountDbHelper> dbHelperProvider;

  private final Provider<Context> contextProvider;

  public UserAccountDaoImpl_Factory(
      Provider<UserAccountDbHelper> dbHelperProvider, Provider<Context> contextProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAccountDaoImpl get() {
    // The helper is fetched before the context, in the constructor's argument order. Each call
    // creates a new DAO, so any single-instance sharing comes from the provider that wraps this
    // factory.
    return new UserAccountDaoImpl(dbHelperProvider.get(), contextProvider.get());
  }

  public static UserAccountDaoImpl_Factory create(
      Provider<UserAccountDbHelper> dbHelperProvider, Provider<Context> contextProvider) {
    return new UserAccountDaoImpl_Factory(dbHelperProvider, contextProvider);
  }
}
