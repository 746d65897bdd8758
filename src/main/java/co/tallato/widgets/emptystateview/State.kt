/*
 * Five values whose ordinals follow declaration order, from CONTENT at 0 to SUCCESS at 4.
 */
package co.tallato.widgets.emptystateview

/** What an EmptyStateLayout shows. */
enum class State {
    CONTENT,
    LOADING,
    EMPTY,
    ERROR,
    SUCCESS
}
