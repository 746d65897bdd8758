/*
 * A Parcelable wrapper around one nullable activation restriction UUID, which Gson reads from
 * activation_restriction_uuid.
 */
package co.tallato.sdk.model.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivationRestrictionException(
    @SerializedName("activation_restriction_uuid")
    val activationRestrictionUuid: String?
) : Parcelable
