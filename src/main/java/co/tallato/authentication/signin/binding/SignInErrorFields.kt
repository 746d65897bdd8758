/*
 * String resource ids for the current email and password errors, where null means no error.
 */
package co.tallato.authentication.signin.binding

data class SignInErrorFields(
        var email: Int? = null,
        var password: Int? = null
)
