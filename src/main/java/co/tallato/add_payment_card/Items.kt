/*
 * toString supplies the ArrayAdapter labels, so a null name shows as blank.
 */
package co.tallato.add_payment_card

/**
 * One entry of countries.json or states_us.json: the shown name and its code.
 */
data class Items(val name: String? = null, val code: String? = null) {
    override fun toString(): String = name ?: ""
}
