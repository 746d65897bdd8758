/*
 * Describes a base product and its categories; Gson builds it from JSON and it passes along as a
 * Parcelable. The parcel holds uuid, name and shortDescription, then a category count, then each
 * category's own fields.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BaseProduct(

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("short_description")
    val shortDescription: String,

    @SerializedName("categories")
    val categories: List<Category> = arrayListOf()) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<Category>().apply {
                repeat(parcel.readInt()) {
                    // Categories are written inline by Category.writeToParcel with no class name
                    // or null marker, so they must be read with Category.CREATOR directly. A count
                    // of 0 yields an empty list.
                    add(Category.CREATOR.createFromParcel(parcel))
                }
            })

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(uuid)
            writeString(name)
            writeString(shortDescription)

            writeInt(categories.size) // Write size of categories

            categories.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseProduct> {
        override fun createFromParcel(parcel: Parcel): BaseProduct {
            return BaseProduct(parcel)
        }

        override fun newArray(size: Int): Array<BaseProduct?> {
            return arrayOfNulls(size)
        }
    }
}
