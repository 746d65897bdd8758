/*
 * Hands out new DeleteAccountLocalEntityStoreImpl objects from one shared factory; the store needs
 * no dependencies, so create always returns the same INSTANCE.
 */
package co.tallato.data.delete_account.local;

import dagger.internal.Factory;

public final class DeleteAccountLocalEntityStoreImpl_Factory
    implements Factory<DeleteAccountLocalEntityStoreImpl> {
  private static final DeleteAccountLocalEntityStoreImpl_Factory INSTANCE =
      new DeleteAccountLocalEntityStoreImpl_Factory();

  public static DeleteAccountLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public DeleteAccountLocalEntityStoreImpl get() {
    return new DeleteAccountLocalEntityStoreImpl();
  }
}
