/*
 * Produces AuthenticationLocalEntityStoreImpl objects, which take no dependencies. create always
 * returns the one static factory, and get constructs a fresh store on every call.
 */
package co.tallato.data.authentication.local;

import dagger.internal.Factory;

public final class AuthenticationLocalEntityStoreImpl_Factory implements Factory<AuthenticationLocalEntityStoreImpl> {
  private static final AuthenticationLocalEntityStoreImpl_Factory INSTANCE = new AuthenticationLocalEntityStoreImpl_Factory();

  public static AuthenticationLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public AuthenticationLocalEntityStoreImpl get() {
    return new AuthenticationLocalEntityStoreImpl();
  }
}
