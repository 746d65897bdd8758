/*
 * Hands out AgencyLocalEntityStoreImpl objects that need no dependencies. One shared factory
 * serves every caller, while get builds a new store each time.
 */
package co.tallato.data.agency.local;

import dagger.internal.Factory;

public final class AgencyLocalEntityStoreImpl_Factory implements Factory<AgencyLocalEntityStoreImpl> {
  private static final AgencyLocalEntityStoreImpl_Factory INSTANCE = new AgencyLocalEntityStoreImpl_Factory();

  public static AgencyLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public AgencyLocalEntityStoreImpl get() {
    return new AgencyLocalEntityStoreImpl();
  }
}
