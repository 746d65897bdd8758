/*
 * Outcomes a provider reports back: success with token, email, name and type, an error, or a
 * cancellation.
 */
package co.tallato.authentication.signin.socialsignin

interface SocialSignInCallbacks {
    fun onSignInSuccess(idToken: String?, email: String?, name: String?, type: String?)
    fun onSignInError(error: String?, errorDescription: String?, type: String?)
    fun onSignInCancelled()
}
