/*
 * Empty PaymentsLocalEntityStore implementation whose default constructor is what
 * PaymentsLocalEntityStoreImpl_Factory calls.
 */
package co.tallato.data.payments.local;

public class PaymentsLocalEntityStoreImpl implements PaymentsLocalEntityStore {
}
