package co.tallato.helpers

import co.tallato.sdk.Pass
import java.util.Calendar
import java.util.Comparator

/**
 * Comparator that should be used to sort passes.
 */
class PassDateComparator : Comparator<Pass> {
    /**
     * Compare pass1 with pass2.
     *
     * @param pass1
     * @param pass2
     * @return value sorting value, positive (greater than), negative (less than) or zero (equal).
     */
    override fun compare(pass1: Pass?, pass2: Pass?): Int {
        /**
         * Allow sorting passes with `null` expiry dates.
         */
        val expiry1 = pass1?.expiration
        val expiry2 = pass2?.expiration

        // When only one expiry is null, the pass without an expiry sorts first.
        if ((expiry1 == null) != (expiry2 == null)) {
            return if (expiry1 == null) -1 else 1
        }

        if (expiry1 == null && expiry2 == null) {
            // Two null expiries compare equal.
            return 0
        } else {
            // Equal dates give 0.
            return if (expiry1!!.before(expiry2)) -1 else if (expiry1.after(expiry2)) 1 else 0
        }
    }
}
