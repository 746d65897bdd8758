/*
 * Pairs an optional fragment and a callback with value equality over both fields; hashCode uses
 * Kotlin's nullable hashCode, so a null field contributes 0 instead of throwing.
 */
package co.tallato.authentication.signin.socialsignin

import androidx.fragment.app.Fragment

class SocialSignInConfig(
    var activity: Fragment? = null,
    var callback: SocialSignInCallbacks? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialSignInConfig) return false

        if (activity != other.activity) return false
        if (callback != other.callback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activity.hashCode()
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialSignInConfig(activity=$activity, callback=$callback)"
    }

}
