/*
 * Supplies UserAccountDbHelper instances built from an Android Context and an IdentifiersDaoImpl,
 * which ties the user-account database helper to the identifiers data layer. In DaggerSdkComponent
 * the DAO provider passed here is the same memoized one that feeds the identifiers store, so both
 * chains see one DAO.
 */
package co.tallato.sdk.data.userAccount.local;

import android.content.Context;

import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountDbHelper_Factory implements Factory<UserAccountDbHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IdentifiersDaoImpl> identifiersDaoImplProvider;

  public UserAccountDbHelper_Factory(
      Provider<Context> contextProvider,
      Provider<IdentifiersDaoImpl> identifiersDaoImplProvider) {
    this.contextProvider = contextProvider;
    this.identifiersDaoImplProvider = identifiersDaoImplProvider;
  }

  @Override
  public UserAccountDbHelper get() {
    // The context is read before the DAO, in constructor order, and a new helper is built on each
    // call.
    return new UserAccountDbHelper(contextProvider.get(), identifiersDaoImplProvider.get());
  }

  public static UserAccountDbHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<IdentifiersDaoImpl> identifiersDaoImplProvider) {
    return new UserAccountDbHelper_Factory(contextProvider, identifiersDaoImplProvider);
  }
}
