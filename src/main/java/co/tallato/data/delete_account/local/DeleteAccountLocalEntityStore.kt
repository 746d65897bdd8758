/*
 * Local store contract for account deletion that adds nothing to LocalEntityStore.
 */
package co.tallato.data.delete_account.local

import co.tallato.data.data_store.local.LocalEntityStore

interface DeleteAccountLocalEntityStore:LocalEntityStore
