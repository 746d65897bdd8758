/*
 * Marker interface for the security-question local store; it adds no members.
 */
package co.tallato.data.securityquestions.local

import co.tallato.data.data_store.local.LocalEntityStore

interface SecurityQuestionLocalEntityStore : LocalEntityStore
