/*
 * Supplies SendPassLocalEntityStoreImpl objects through a factory with no inputs. One static
 * factory instance therefore serves every caller, while get() still makes a new store on each
 * call.
 */
package co.tallato.data.send_ticket.local;

import dagger.internal.Factory;

public final class SendPassLocalEntityStoreImpl_Factory implements Factory<SendPassLocalEntityStoreImpl> {
  private static final SendPassLocalEntityStoreImpl_Factory sendPassLocalEntityStoreInstance = new SendPassLocalEntityStoreImpl_Factory();

  public static SendPassLocalEntityStoreImpl_Factory create() {
    return sendPassLocalEntityStoreInstance;
  }

  @Override
  public SendPassLocalEntityStoreImpl get() {
    return new SendPassLocalEntityStoreImpl();
  }
}
