/*
 * Implementation with no members, filling the local-store slot the repository requires.
 */
package co.tallato.data.activate_fare.local

class ActivateFareLocalEntityStoreImpl: ActivateFareLocalEntityStore
