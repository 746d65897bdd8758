/*
 * Defines the config type that updateConfig sends when fetching remote config.
 */
@file:JvmName("RemoteConfigUpdaterKt")

package co.tallato.sdk.remote_config

const val CONFIG_TYPE = "CUSTOMER_CONFIG"
