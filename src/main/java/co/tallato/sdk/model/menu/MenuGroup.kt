/*
 * A titled section of menu rows, read from JSON through Gson and passed between Android components
 * as a Parcelable. Writing and reading must keep one order: header, item count, each item, then
 * footer.
 */
package co.tallato.sdk.model.menu

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuGroup(
    @SerializedName("header") val header: String,
    @SerializedName("menu_items") val menuItems: List<MenuItem> = mutableListOf(),
    @SerializedName("footer") val footer: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MenuGroup> {
        override fun createFromParcel(parcel: Parcel): MenuGroup {
            return MenuGroup(parcel)
        }

        override fun newArray(size: Int): Array<MenuGroup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the count first and then that many MenuItem records, so 2 yields two items and 0 an
     * empty list; a null header or footer throws at !!.
     */
    private constructor(parcel: Parcel) : this(
        header = parcel.readString()!!,
        menuItems = mutableListOf<MenuItem>().apply {
            (0 until parcel.readInt()).forEach { _ ->
                add(MenuItem.createFromParcel(parcel))
            }
        },
        footer = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeInt(menuItems.size)
        menuItems.forEach { it.writeToParcel(out, flags) }
        out.writeString(footer)
    }
}
