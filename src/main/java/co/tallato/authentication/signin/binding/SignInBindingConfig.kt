/*
 * Pairs whether the app icon shows with a nullable list of social sign-in types.
 */
package co.tallato.authentication.signin.binding

data class SignInBindingConfig(
        val isAppIconVisible: Boolean,
        val socialSignInList: List<String>?
)
