package co.tallato.sdk.remote_config

/**
 * Flattened single key/value config row tagged with its organization uuid.
 */
data class RemoteConfigEntity(
    val id: Int,
    val key: String,
    val value: String,
    val organizationUuid: String
)
