/*
 * Holds two subscription flags, mapped by Gson and parcelled as ints, subscription_allowed first
 * and then subscribed.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductSubscription(@Expose @SerializedName("subscription_allowed") var subscription_allowed: Boolean = false,
                               @Expose @SerializedName("subscribed") var subscribed:Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is stored as 1 or 0; for example, allowed true and subscribed false write 1
        // then 0.
        dest.writeInt(if (subscription_allowed) 1 else 0)
        dest.writeInt(if (subscribed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSubscription> {
            override fun createFromParcel(parcel: Parcel): ProductSubscription {
                // Reads in write order and treats any nonzero int as true, so the 1 then 0 above
                // gives allowed true and subscribed false.
                return ProductSubscription(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ProductSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }

}
