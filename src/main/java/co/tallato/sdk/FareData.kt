/*
 * Holds one fare record that Gson fills from the JSON keys record_id, record_version,
 * record_length and data, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the three strings, then the entry count, then each Data entry, and CREATOR
 * reads them back in that same order, so both sides must change together.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FareData(
        @SerializedName("record_id") var recordId: String?,
        @SerializedName("record_version") var recordVersion: String?,
        @SerializedName("record_length") var recordLength: String?,
        @SerializedName("data") var dataList: MutableList<Data> = mutableListOf()) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recordId)
        out.writeString(recordVersion)
        out.writeString(recordLength)
        // Writing the count first tells the reader how many Data entries follow; an empty list
        // writes 0.
        out.writeInt(dataList.size)
        dataList.forEach { it.writeToParcel(out,flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FareData> {
            override fun createFromParcel(source: Parcel): FareData {
                val recordId = source.readString()
                val recordVersion = source.readString()
                val recordLength = source.readString()

                val dataListSize = source.readInt()
                val dataList = mutableListOf<Data>().apply {
                    // A count of 2 reads two Data entries in turn from the same parcel position.
                    for (index: Int in 0 until dataListSize){
                        add(Data.CREATOR.createFromParcel(source))
                    }
                }

                return FareData(recordId,recordVersion,recordLength,dataList)
            }

            override fun newArray(size: Int): Array<FareData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
