/*
 * Supplies TicketHistoryLocalEntityStoreImpl objects from a factory without inputs. One static
 * factory instance is shared through create(), while each get() call still yields a separate
 * store.
 */
package co.tallato.data.ticket_history.local;

import dagger.internal.Factory;

public final class TicketHistoryLocalEntityStoreImpl_Factory implements Factory<TicketHistoryLocalEntityStoreImpl> {
  private static final TicketHistoryLocalEntityStoreImpl_Factory ticketHistoryLocalEntityStoreInstance = new TicketHistoryLocalEntityStoreImpl_Factory();

  public static TicketHistoryLocalEntityStoreImpl_Factory create() {
    return ticketHistoryLocalEntityStoreInstance;
  }

  @Override
  public TicketHistoryLocalEntityStoreImpl get() {
    return new TicketHistoryLocalEntityStoreImpl();
  }
}
