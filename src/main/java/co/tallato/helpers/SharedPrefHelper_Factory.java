/*
 * Dagger factory that stores a Context provider and, on each get(), asks it for a Context and
 * builds a new SharedPrefHelper from it; create() returns a new factory on every call rather than
 * a shared one.
 */
package co.tallato.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefHelper_Factory implements Factory<SharedPrefHelper> {
  private final Provider<Context> contextProvider;

  public SharedPrefHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefHelper get() {
    return new SharedPrefHelper(contextProvider.get());
  }

  public static SharedPrefHelper_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefHelper_Factory(contextProvider);
  }
}
