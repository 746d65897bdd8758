/*
 * Empty implementation of the local authentication store interface, with no members.
 */
package co.tallato.data.authentication.local

class AuthenticationLocalEntityStoreImpl: AuthenticationLocalEntityStore {
}
