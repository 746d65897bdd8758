/*
 * Names three display modes: fetching filters, searching products, or none.
 */
package co.tallato.buy_tickets

enum class DisplayState{
    FETCHING_FILTERS,SEARCH_PRODUCTS,NONE
}
