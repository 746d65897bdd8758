/*
 * Payments-specific LocalEntityStore type that adds no methods of its own.
 */
package co.tallato.data.payments.local;

import co.tallato.data.data_store.local.LocalEntityStore;

public interface PaymentsLocalEntityStore extends LocalEntityStore {
}
