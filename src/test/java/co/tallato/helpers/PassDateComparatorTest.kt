/*
 * Tests that the pass comparator orders by expiration date, earliest first, and puts null
 * expirations and null passes before dated ones.
 */
package co.tallato.helpers

import co.tallato.sdk.Pass
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class PassDateComparatorTest {

    /**
     * Expiry is a fixed base day plus the given number of days, so passes differ only by that
     * offset; null leaves the pass without an expiration date.
     */
    private fun pass(dayOfYear: Int?) = Pass().apply {
        setExpirationDate(dayOfYear?.let { Calendar.getInstance().apply { clear(); set(2030, 0, 1); add(Calendar.DAY_OF_YEAR, it) } })
    }

    @Test
    fun sortsByExpiryEarliestFirst() {
        val passes = listOf(pass(30), pass(2), pass(15))
        val sorted = passes.sortedWith(PassDateComparator())
        // Offsets 30, 2 and 15 sort to 2, 15, 30, which are the passes at positions 1, 2 and 0.
        assertEquals(listOf(passes[1], passes[2], passes[0]), sorted)
    }

    @Test
    fun nullExpiriesAndNullPasses() {
        val comparator = PassDateComparator()
        assertEquals(0, comparator.compare(pass(null), pass(null)))
        assertEquals(-1, comparator.compare(pass(null), pass(3)))
        assertEquals(1, comparator.compare(pass(3), pass(null)))
        assertEquals(-1, comparator.compare(null, pass(3)))
        assertEquals(0, comparator.compare(pass(3), pass(3)))
    }
}
