/*
 * Callback contract that reports a registration result either as a string or as an exception.
 */
package co.tallato.elerts

interface ElertsUserRegistrationListener {
    fun onRegistrationSuccess(s: String)
    fun onRegistrationFailure(e: Exception)
}
