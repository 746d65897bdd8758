/*
 * Empty local store that only satisfies the SecurityQuestionLocalEntityStore type.
 */
package co.tallato.data.securityquestions.local

class SecurityQuestionLocalEntityStoreImpl : SecurityQuestionLocalEntityStore
