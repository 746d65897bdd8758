/*
 * Supplies IdentifiersDbHelper instances built from the Android Context in the held provider.
 * get() constructs a new helper and reads the context provider on every call, so one helper is
 * reused only when the caller wraps this factory.
 */
package co.tallato.sdk.data.identifiers.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifiersDbHelper_Factory implements Factory<IdentifiersDbHelper> {
  private final Provider<Context> contextProvider;

  public IdentifiersDbHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifiersDbHelper get() {
    return new IdentifiersDbHelper(contextProvider.get());
  }

  public static IdentifiersDbHelper_Factory create(Provider<Context> contextProvider) {
    return new IdentifiersDbHelper_Factory(contextProvider);
  }
}
