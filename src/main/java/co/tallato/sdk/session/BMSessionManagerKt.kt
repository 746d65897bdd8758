@file:JvmName("BMSessionManagerKt")

package co.tallato.sdk.session

// Broadcast is sent once the logout flow has completed.
const val ACTION_LOGOUT_API_CALL_COMPLETED = "ACTION_LOGOUT_API_CALL_COMPLETED"
