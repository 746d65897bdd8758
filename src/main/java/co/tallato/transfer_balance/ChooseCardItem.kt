/*
 * Pairs an integer key with a display string that toString returns, and treats two items as equal
 * only when both parts match.
 */
package co.tallato.transfer_balance

class ChooseCardItem(val key: Int, private val value: String) {
    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseCardItem) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key
        // Key 2 with value "A" gives 31 * 2 + 65 = 127; equal items always share a hash.
        result = 31 * result + value.hashCode()
        return result
    }
}
