/*
 * Pairs an id with a private title that only toString exposes.
 */
package co.tallato.autoload

class AutoloadType(val id: Int, private val title: String) {
    override fun toString(): String {
        return title
    }
}
