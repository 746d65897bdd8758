package co.tallato.domain.model.agency

import com.google.gson.annotations.SerializedName

/**
 * @param fullName The name of the agency.
 * @param imagePath The path of the image for the agency.
 * @param legacyUUID The legacy UUID of the agency.
 * @param location The location of the agency.
 */
open class Agency(@SerializedName("full_name") var fullName: String = "",
             @SerializedName("image_path") var imagePath: String = "",
             @SerializedName("legacy_uuid") var legacyUUID: String = "",
             var location: String = "")
