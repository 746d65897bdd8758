/*
 * Supplies TransferPassLocalEntityStoreImpl objects through a dependency-free factory. Its single
 * static instance is what create() returns to every caller, and get() still builds a new store on
 * each call.
 */
package co.tallato.data.ticket_storage.local;

import dagger.internal.Factory;

public final class TransferPassLocalEntityStoreImpl_Factory implements Factory<TransferPassLocalEntityStoreImpl> {
  private static final TransferPassLocalEntityStoreImpl_Factory transferPassLocalEntityStoreInstance = new TransferPassLocalEntityStoreImpl_Factory();

  public static TransferPassLocalEntityStoreImpl_Factory create() {
    return transferPassLocalEntityStoreInstance;
  }

  @Override
  public TransferPassLocalEntityStoreImpl get() {
    return new TransferPassLocalEntityStoreImpl();
  }
}
