/*
 * Describes one fare product that Gson decodes from JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel and the Parcel constructor share a fixed field order. Each
 * nullable Int is preceded by a 0/1 presence flag, and the attributes are preceded by their count.
 * Equality covers identity and usage fields, while hashing uses uuid alone. getAttribute looks up
 * attribute values by key.
 */
package co.tallato.domain.model.fare_medium.fares

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Attribute
import co.tallato.sdk.ProductConfig
import co.tallato.sdk.Theme
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Fare(
    @SerializedName("uuid")
    val uuid: String,
    @Transient
    val fareMediumUuid: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("org_id")
    val orgId: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("expiration")
    val expiration: String? = null,
    /**
     * Number of times the fare product has been used.
     */
    @SerializedName("uses_count")
    val usesCount: Int? = null,
    /**
     * Total number of uses allowed for the fare product.
     */
    @SerializedName("allowed_uses")
    val allowedUses: Int? = null,
    /**
     * Relative path for the product image.
     */
    @SerializedName("product_image_path")
    val productImagePath: String? = null,
    @SerializedName("theme")
    val theme: Theme? = null,
    @SerializedName("product_config")
    val productConfig: ProductConfig? = null,
    @SerializedName("attributes")
    val attributes: ArrayList<Attribute> = arrayListOf()
) : Parcelable {
    /**
     * Declared outside the constructor, so the data class equals, copy and toString leave it out,
     * Gson skips it and it is not parceled. A fare rebuilt from a Parcel starts unselected.
     */
    @Transient
    var selected : Boolean = false

    /**
     * uuid and name are non-null, so a null string in either position throws here.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
        },
        parcel.readString(),
        parcel.readParcelable(Fare::class.java.classLoader),
        parcel.readParcelable(Fare::class.java.classLoader),
        ArrayList<Attribute>().apply {
            repeat(parcel.readInt()) {
                // Every attribute must come back non-null, or the !! throws.
                add(parcel.readParcelable(Fare::class.java.classLoader)!!)
            }
        }
    )

    /**
     * Compares isActive, uuid, name, shortDescription, orgId, expiration, both use counts and
     * fareMediumUuid. theme, productConfig, productImagePath, attributes and selected are ignored,
     * so two fares that differ only in theme are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Fare
        if (isActive != other.isActive) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (shortDescription != other.shortDescription) return false
        if (orgId != other.orgId) return false
        if (expiration != other.expiration) return false
        if (usesCount != other.usesCount) return false
        if (allowedUses != other.allowedUses) return false
        // Two null fareMediumUuid values count as equal, and null against non-null counts as
        // different.
        if (fareMediumUuid != null) {
            if (fareMediumUuid != other.fareMediumUuid) return false
        } else if (other.fareMediumUuid != null) return false

        return true
    }

    /**
     * equals requires matching uuid, so equal fares always produce the same hash.
     */
    override fun hashCode(): Int {
        return this.uuid.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(fareMediumUuid)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(orgId)
        parcel.writeInt(if(isActive) 1 else 0)
        parcel.writeString(expiration)
        when(usesCount) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(usesCount)
            }
        }
        when(allowedUses) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(allowedUses)
            }
        }
        parcel.writeString(productImagePath)
        // writeParcelable also records the class name, and it handles null, so readParcelable in
        // the constructor can rebuild theme and productConfig with this class's loader.
        parcel.writeParcelable(theme, flags)
        parcel.writeParcelable(productConfig, flags)
        parcel.writeInt(attributes.size)
        attributes.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    /**
     * Walks the attributes in order and returns the value of the first one whose second component
     * equals key. An empty list or no match returns null.
     */
    fun getAttribute(key: String): String? {
        attributes.forEach { (_, _key, value) ->
            if (_key == key) {
                return value
            }
        }
        return null
    }

    companion object CREATOR : Parcelable.Creator<Fare> {
        override fun createFromParcel(parcel: Parcel): Fare {
            return Fare(parcel)
        }

        override fun newArray(size: Int): Array<Fare?> {
            return arrayOfNulls(size)
        }
    }
}
