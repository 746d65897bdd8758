/*
 * Supplies IdentifiersDaoImpl instances, each built from a database helper and an Android Context
 * taken from two providers held since construction.
 */
package co.tallato.sdk.data.identifiers.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifiersDaoImpl_Factory implements Factory<IdentifiersDaoImpl> {
  private final Provider<IdentifiersDbHelper> dbHelperProvider;

  private final Provider<Context> contextProvider;

  public IdentifiersDaoImpl_Factory(
      Provider<IdentifiersDbHelper> dbHelperProvider, Provider<Context> contextProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifiersDaoImpl get() {
    // The helper is fetched before the context, in the constructor's argument order. Each call
    // creates a new DAO, so any single-instance sharing comes from the provider that wraps this
    // factory.
    return new IdentifiersDaoImpl(dbHelperProvider.get(), contextProvider.get());
  }

  public static IdentifiersDaoImpl_Factory create(
      Provider<IdentifiersDbHelper> dbHelperProvider, Provider<Context> contextProvider) {
    return new IdentifiersDaoImpl_Factory(dbHelperProvider, contextProvider);
  }
}
