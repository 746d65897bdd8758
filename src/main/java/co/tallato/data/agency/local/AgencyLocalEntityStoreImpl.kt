/*
 * Implementation with no members, filling the local-store slot for agencies.
 */
package co.tallato.data.agency.local

class AgencyLocalEntityStoreImpl:AgencyLocalEntityStore
