/*
 * Implements the local fare-capping store interface with an empty class body.
 */
package co.tallato.data.fare_capping.local

class FareCappingLocalEntityStoreImpl : FareCappingLocalEntityStore
