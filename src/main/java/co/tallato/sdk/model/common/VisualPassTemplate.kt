/*
 * Holds a visual pass template that Gson builds from JSON through the SerializedName keys, and
 * that moves between Android components as a Parcelable. writeToParcel writes the five strings,
 * the flag as an int, then the library count followed by each library's own record.
 * Creator.createFromParcel reads these back in exactly that order, so the two must change
 * together. CREATOR is the field Android looks up to rebuild the object.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Template for a Visual Pass
 */
data class VisualPassTemplate(

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("html_source")
    val htmlSource: String,

    @SerializedName("version")
    val version: String,

    @SerializedName("preactivation_required")
    val preactivationRequired: Boolean,

    @SerializedName("js_libraries")
    val jsLibraries: List<JavascriptLibrary> = mutableListOf()

) : Parcelable {

    override fun describeContents(): Int = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(title)
        out.writeString(description)
        out.writeString(htmlSource)
        out.writeString(version)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (preactivationRequired) 1 else 0)
        // The count goes before the elements so the reader knows how many library records follow;
        // for example, two libraries write 2 and then two records.
        out.writeInt(jsLibraries.size)
        jsLibraries.forEach {
            it.writeToParcel(out, flags)
        }

    }

    class Creator : Parcelable.Creator<VisualPassTemplate> {
        override fun createFromParcel(parcel: Parcel): VisualPassTemplate {
            // The writer never stores null here, so a null read means the data is out of step, and
            // the assertion throws.
            val uuid = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val htmlSource = parcel.readString()!!
            val version = parcel.readString()!!
            val preactivationRequired = parcel.readInt() != 0
            val jsLibrariesCount: Int = parcel.readInt()
            // Sizing the list with the count avoids regrowing it while the libraries are added.
            val jsLibraries = ArrayList<JavascriptLibrary>(jsLibrariesCount)
            repeat(jsLibrariesCount) {
                jsLibraries.add(JavascriptLibrary.CREATOR.createFromParcel(parcel))
            }

            return VisualPassTemplate(
                uuid,
                title,
                description,
                htmlSource,
                version,
                preactivationRequired,
                jsLibraries
            )

        }

        override fun newArray(size: Int): Array<VisualPassTemplate?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the form Android looks for.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VisualPassTemplate> = Creator()
    }

}
