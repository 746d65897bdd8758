/*
 * Common contract for each provider: signIn starts the flow, activityResult receives the host
 * activity's results, and signOut ends the session.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent

interface SocialSignIn {
    fun signIn(config: SocialSignInConfig?)
    fun signOut()
    fun activityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
            config: SocialSignInConfig?
    )
}
