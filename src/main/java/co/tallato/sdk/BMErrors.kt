package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.Api.JsonResponse

import org.json.JSONException

/**
 * Representation of a Tallato error object.
 *
 * @property errors List of BMError objects returned by the API or by the SDK
 */
data class BMErrors(
        var errors: ArrayList<BMError> = ArrayList()
) : Parcelable {

    /**
     * Constructor used by the JSON response parser. If JSON contains an array of error objects,
     * they're parsed individually and stored in BMError.
     *
     * @param jsonResponse JsonResponse to parse
     * @constructor Creates a BMErrors object based on a JsonResponse with API errors
     */
    internal constructor(jsonResponse: JsonResponse) : this(ArrayList()) {
        // Entries that are not objects or lack an int code or a string message are logged and
        // skipped, so the list can be shorter than the JSON array.
        val jsonErrors = jsonResponse.errors
        var code: Int
        var message: String
        errors = ArrayList()
        val length = jsonErrors.length()
        // When the array is empty, length - 1 is -1 and the range is empty, so no error is added.
        for (i in 0..(length - 1)) {
            try {
                val jsonObject = jsonErrors.getJSONObject(i)
                code = jsonObject.getInt("code")
                message = jsonObject.getString("message")
                val error = BMError(code, message)
                errors.add(error)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    fun add(e: BMError?) {
        // Passing null throws a NullPointerException here instead of storing null in the list.
        errors.add(e!!)
    }

    /**
     * Returns a String representation including all errors.
     * @return A String representation including all errors
     */
    override fun toString(): String {
        // Each message is followed by one space, so two errors "a" and "b" give "a b " with a
        // trailing space; a null message appears as "null".
        return errors.fold("") { string, error ->
            "$string${error.message} "
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Write out the number of elements
        // so we know how many to create in createFromParcel
        out.writeInt(errors.size)

        // Each element writes its own code and message right after the count, which is the layout
        // createFromParcel reads back.
        errors.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BMErrors> = Creator()
    }

    class Creator : Parcelable.Creator<BMErrors> {
        override fun createFromParcel(parcel: Parcel): BMErrors {
            // The count must be read before any element, matching the order writeToParcel used.
            val count = parcel.readInt()
            val elements = ArrayList<BMError>(count)
            for (i in 0 until count) {
                elements += BMError.CREATOR.createFromParcel(parcel)
            }
            return BMErrors(elements)
        }
        override fun newArray(size: Int): Array<BMErrors?> {
            return arrayOfNulls(size)
        }
    }
}
