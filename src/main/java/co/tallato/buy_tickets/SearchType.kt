/*
 * Pairs each of two search kinds with a fixed string value.
 */
package co.tallato.buy_tickets

enum class SearchType(val value: String) {
    FILTERS("FILTER"), PRODUCTS("ENTITY")
}
