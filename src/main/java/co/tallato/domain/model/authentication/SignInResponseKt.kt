/*
 * Named integer enrollment-status values; @file:JvmName sets the Java class holding them.
 */
@file:JvmName("SignInResponseKt")

package co.tallato.domain.model.authentication

const val MFA_STATUS_PENDING = 0
const val MFA_STATUS_ENROLLED = 1
const val MFA_STATUS_NEVER_ASK = 2
