/*
 * Models a selectable option that can hold nested child options of the same type, and parcels it
 * as a tree. writeToParcel writes id, name and type, then the child count, then each child in
 * turn; createFromParcel reads back in exactly that order, so the two methods must change
 * together.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectOption(
        @SerializedName("id") val id: String,
        @SerializedName("name") var name: String,
        var type: String,
        var items: MutableList<SelectOption>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelectOption> {
        override fun createFromParcel(parcel: Parcel): SelectOption {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val type = parcel.readString()!!
            val loopSize = parcel.readInt()
            // Each child is rebuilt by this same creator, so nesting is read as deep as it was
            // written; a count of 0 gives an empty mutable list.
            val items = (0 until loopSize).map {
                SelectOption.createFromParcel(parcel)
            }.toMutableList()

            return SelectOption(id, name, type, items)
        }

        override fun newArray(size: Int): Array<SelectOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
        // The count must come before the children so the reader knows how many nested records to
        // consume.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flag)
        }
    }
}
