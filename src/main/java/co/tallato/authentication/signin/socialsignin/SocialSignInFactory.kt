/*
 * Maps an exact, case-sensitive provider key to its sign-in object; null or any other key returns
 * null.
 */
package co.tallato.authentication.signin.socialsignin

object SocialSignInFactory {
    fun build(type: String?): SocialSignIn? {
        return when (type) {
            "Facebook" -> FacebookSignIn("Facebook")
            "AppleId" -> AppleSignIn("AppleId")
            "googleplus" -> GoogleSignIn("googleplus")
            else -> null
        }
    }
}
