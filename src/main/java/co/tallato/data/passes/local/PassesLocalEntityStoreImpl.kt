/*
 * Empty passes local store implementation; adds no behaviour.
 */
package co.tallato.data.passes.local

class PassesLocalEntityStoreImpl : PassesLocalEntityStore
