/*
 * Holds one security question with its answer, keyed by id, and passes it between Android
 * components as a Parcelable written in the order id, question, answer.
 */
package co.tallato.sdk.model.securityquestions

import android.os.Parcel
import android.os.Parcelable

data class SecurityQuestionInfo(
    val id: Int,
    /**
     * The question that user has selected previously.
     */
    var question: String = "",
    /**
     * The answer provided for the given question previously.
     */
    var answer: String = "") : Parcelable {
    /**
     * Equality compares hashCode, which is just the id, so two entries with the same id but
     * different question or answer text compare equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other.hashCode() == hashCode()
    override fun hashCode(): Int = id
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(question)
        dest.writeString(answer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecurityQuestionInfo> {
            override fun createFromParcel(parcel: Parcel): SecurityQuestionInfo {
                // Reads in the order writeToParcel writes; a null string read here would throw.
                return SecurityQuestionInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SecurityQuestionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
