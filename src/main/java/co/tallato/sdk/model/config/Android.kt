/*
 * Holds the build identifiers parsed from the build_identifiers configuration key.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Android(@SerializedName("build_identifiers") val buildIdentifiers: List<BuildIdentifier> = mutableListOf())
