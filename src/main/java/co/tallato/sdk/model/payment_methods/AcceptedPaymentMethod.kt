/*
 * Lists the accepted credit card names and other payment type names read by Gson, and can flatten
 * them into one list. Both lists are parceled as string lists in declaration order, and CREATOR
 * rebuilds them in that same order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcceptedPaymentMethod(
    @SerializedName("accepted_credit_card")
    var acceptedCreditCard: List<String> = mutableListOf(),
    @SerializedName("other_payment_types")
    var otherPaymentTypes: List<String> = mutableListOf()
) : Parcelable {

    /**
     * Returns a new list with the card entries first and then the other types, e.g. ["A"] and
     * ["B"] give ["A", "B"]; duplicates are kept and neither source list is changed.
     */
    fun getAllPaymentMethods(): List<String> {
        val list: MutableList<String> = mutableListOf()
        list.addAll(acceptedCreditCard)
        list.addAll(otherPaymentTypes)
        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(acceptedCreditCard)
        out.writeStringList(otherPaymentTypes)
    }

    override fun toString(): String {
        return "AcceptedPaymentMethod(acceptedCreditCard=$acceptedCreditCard, otherPaymentTypes=$otherPaymentTypes)"
    }

    companion object {
        @JvmField val CREATOR =
            object : Parcelable.Creator<AcceptedPaymentMethod> {
                override fun newArray(size: Int): Array<AcceptedPaymentMethod?> {
                    return arrayOfNulls(size)
                }

                // createStringArrayList builds a new ArrayList for each list, read in the order
                // writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): AcceptedPaymentMethod {
                    return AcceptedPaymentMethod(
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList()
                    )
                }
            }
    }
}
