/*
 * Holds one filter value parsed by Gson and carries it through Android Parcels. All seven fields
 * are optional, and the Boolean flag defaults to false. Equality and hashing look only at uuid and
 * value. Two instances that differ only in image, description, width, flag or accessibility text
 * therefore count as equal and collapse together in sets or map keys.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("width")
    val width: String? = null,
    @SerializedName("has_next")
    val isHasNext: Boolean = false,
    @SerializedName("accessibility_text")
    val accessibilityText: String? = null
) : Parcelable {

    //for now dont have more added paramter in equal and hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Value

        if (uuid != other.uuid) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Kotlin's hashCode on a null reference returns 0, so Value() with no arguments hashes to 31 *
     * 0 + 0 = 0.
     */
    override fun hashCode() = 31 * uuid.hashCode() + value.hashCode()

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel. The flag is sent as an int: 1
     * for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(value)
        out.writeString(imageUrl)
        out.writeString(shortDescription)
        out.writeString(width)
        out.writeInt(if (isHasNext) 1 else 0)
        out.writeString(accessibilityText)
    }

    class Creator : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value = Value(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
    }

    /*if there is added in this class remember to add in is parcel.*/
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = Creator()
    }

    override fun toString(): String {
        return "Value(uuid=$uuid, value=$value, imageUrl=$imageUrl, shortDescription=$shortDescription, width=$width, isHasNext=$isHasNext, accessibilityText=$accessibilityText)"
    }
}
