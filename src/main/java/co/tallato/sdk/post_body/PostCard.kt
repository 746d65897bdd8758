package co.tallato.sdk.post_body

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Represents the body payload required to POST a new payment card.
 *
 * @property cardNumber The card number
 * @property expirationYear The expiration year
 * @property expirationMonth The expiration month
 * @property nickname The card's nickname
 * @property cvv The card verification value
 * @property billingAddress The address line on billing account
 * @property fullName The full name
 * @property billingCountry The country on the billing account
 * @property lastName The last name of the account holder
 * @property firstName The account's first name
 * @property billingPostalCode The postal code for the billing account
 * @property billingCity The city for the billing account
 * @property billingEmail The email on the account
 * @property billingTerritory The province/state
 * @property billingFullName The full name on the billing account
 * @property isCommuterBenefitCard Whether this is a commuter benefit card
 */
@Parcelize
data class PostCard(
        @SerializedName("card_number") var cardNumber: String? = null,
        @SerializedName("expiration_year") var expirationYear: String? = null,
        @SerializedName("expiration_month") var expirationMonth: String? = null,
        @SerializedName("nickname") var nickname: String? = null,
        @SerializedName("cvv2") var cvv: String? = null,
        @SerializedName("billing_address_1") var billingAddress: String? = null,
        @SerializedName("full_name") var fullName: String? = null,
        @SerializedName("billing_country") var billingCountry: String? = null,
        @SerializedName("last_name") var lastName: String? = null,
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("billing_postal_code") var billingPostalCode: String? = null,
        @SerializedName("billing_city") var billingCity: String? = null,
        @SerializedName("billing_email") var billingEmail: String? = null,
        @SerializedName("billing_territory") var billingTerritory: String? = null,
        @SerializedName("billing_full_name") var billingFullName: String? = null,
        @SerializedName("is_commuter_benefit_card") var isCommuterBenefitCard: Boolean = false
) : Parcelable
