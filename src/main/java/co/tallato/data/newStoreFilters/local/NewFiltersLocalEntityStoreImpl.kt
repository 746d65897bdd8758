/*
 * Implements the filters local store contract with an empty body.
 */
package co.tallato.data.newStoreFilters.local

class NewFiltersLocalEntityStoreImpl: NewFiltersLocalEntityStore {
}
