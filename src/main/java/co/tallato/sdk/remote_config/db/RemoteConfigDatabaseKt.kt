/*
 * Schema version given to the remote config Room database annotation.
 */
@file:JvmName("RemoteConfigDatabaseKt")

package co.tallato.sdk.remote_config.db

 const val REMOTE_CONFIG_DB_VERSION = 3
