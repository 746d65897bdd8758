/*
 * Contract for the local credit pass store, adding nothing to LocalEntityStore.
 */
package co.tallato.data.credit_pass.local

import co.tallato.data.data_store.local.LocalEntityStore

interface CreditPassLocalEntityStore : LocalEntityStore
