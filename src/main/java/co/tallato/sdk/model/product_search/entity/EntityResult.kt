package co.tallato.sdk.model.product_search.entity

/**
 * These are shared key names, kept as constants so every caller uses the same spelling.
 */
const val SPOT_NUMBER: String = "spot_number"
const val LICENSE_PLATE_NUMBER: String = "license_plate_number"
