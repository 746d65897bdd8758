/*
 * Local account-deletion store with no members of its own; it fills the repository's local-store
 * slot.
 */
package co.tallato.data.delete_account.local

class DeleteAccountLocalEntityStoreImpl : DeleteAccountLocalEntityStore
