/*
 * Pairs a value's id with its text; toString yields only the text.
 */
package co.tallato.domain.model.common

data class CalendarAutoloadConfigItemValues(
        val id: Int,
        val value: String
) {
    override fun toString(): String {
        return value
    }
}
