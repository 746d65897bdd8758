/*
 * Stateless factory for ManageLocalEntityStoreImpl. create() always returns one shared factory,
 * and get() builds a new store on each call.
 */
package co.tallato.data.manage.local;

import dagger.internal.Factory;

public final class ManageLocalEntityStoreImpl_Factory implements Factory<ManageLocalEntityStoreImpl> {
  /**
   * One shared instance is enough because the factory holds no fields.
   */
  private static final ManageLocalEntityStoreImpl_Factory INSTANCE = new ManageLocalEntityStoreImpl_Factory();

  @Override
  public ManageLocalEntityStoreImpl get() {
    return new ManageLocalEntityStoreImpl();
  }

  public static ManageLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
