/*
 * Callback told that the user has no security questions on record.
 */
package co.tallato.securityquestion

interface SecurityQuestionCheckListener {
    fun onEmpty()
}
