/*
 * Callback contract that hands one chosen value of type T to a listener.
 */
package co.tallato.manage.upass

interface SelectionListener<T> {
    fun optionSelected(data: T)
}
