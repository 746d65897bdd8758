/*
 * Local credit pass store with no members of its own.
 */
package co.tallato.data.credit_pass.local

class CreditPassLocalEntityStoreImpl : CreditPassLocalEntityStore
