/*
 * Holds one filter choice that Gson maps to and from snake_case JSON keys and that Android can
 * parcel. Only key is required, and every other field defaults to null.
 */
package co.tallato.sdk.post_body

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * value, filterValue and uuid are var, so callers can set them after construction. The other
 * properties stay fixed once the object is built.
 */
@Parcelize
data class AppliedFilter(

	@field:SerializedName("key")
       val key: String,

	@field:SerializedName("value")
	var value: String? = null,

	@field:SerializedName("filter_uuid")
	val filterUuid: String? = null,

	@field:SerializedName("filter_value")
	var filterValue: String? = null,

	@field:SerializedName("long_name")
	val longName: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("short_name")
	val shortName: String? = null,

	@field:SerializedName("uuid")
	var uuid:String? = null

): Parcelable
